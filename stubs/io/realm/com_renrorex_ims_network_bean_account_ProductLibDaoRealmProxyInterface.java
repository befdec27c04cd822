// Stand-in for Realm: the accessor interface Realm's annotation processor generates for ProductLibDao.
package io.realm;

public interface com_renrorex_ims_network_bean_account_ProductLibDaoRealmProxyInterface {
    public int realmGet$id();
    public String realmGet$product_lib();
    public void realmSet$id(int value);
    public void realmSet$product_lib(String value);
}
