/*
 * Exposes IOUtils.a as a stateless IOSupplier that calls it afresh on every get.
 */
package org.apache.commons.io;

import java.util.function.Supplier;

import org.apache.commons.io.function.IOSupplier;
import org.apache.commons.io.function.r1_2;

public final class V0_2 implements IOSupplier {

    @Override
    public Supplier asSupplier() {
        return r1_2.a(this);
    }

    @Override
    public final Object get() {
        return IOUtils.a();
    }

}
