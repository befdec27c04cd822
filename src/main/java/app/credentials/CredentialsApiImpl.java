/*
 * Final implementation of CredentialsApiContract that declares no members of its own.
 */
package app.credentials;

import credentialsapi.CredentialsApiContract;

public final class CredentialsApiImpl implements CredentialsApiContract {
}
