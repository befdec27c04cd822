/*
 * Holds the preUpgrade and upgrade integers that ProjectSortData carries as upgradeStatus.
 */
package com.renrorex.ims.network.bean.project

data class UpgradeInfo(var preUpgrade:Int,var upgrade:Int)
