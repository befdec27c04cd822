/*
 * A Realm object that stores a product library as one string under an int id. Its fields are
 * public, and its realmGet$ and realmSet$ accessors read and write them directly.
 */
package com.renrorex.ims.network.bean.account;

import io.realm.RealmObject;
import io.realm.com_renrorex_ims_network_bean_account_ProductLibDaoRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class ProductLibDao extends RealmObject implements com_renrorex_ims_network_bean_account_ProductLibDaoRealmProxyInterface {
    /**
     * No primary key annotation is present, so id is an ordinary field here.
     */
    public int id;
    public String product_lib;

    /**
     * On a Realm proxy the object context is injected during construction; a plain instance skips
     * this step.
     */
    public ProductLibDao() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$product_lib() {
        return product_lib;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$product_lib(String product_lib) {
        this.product_lib = product_lib;
    }
}
