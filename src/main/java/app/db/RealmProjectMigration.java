/*
 * Upgrades a stored Realm schema step by step, starting at oldVersion: each if block handles one
 * version and then increments oldVersion, so the next block runs too and a file at any old version
 * passes through every later step in one call. Most steps create a class or add a field only when
 * contains or hasField shows it missing, so additions repeated across steps change nothing. Later
 * steps edit classes created by earlier ones, so the blocks must stay in ascending order. Every
 * step but the last must increment the counter before the next check.
 */
package app.db;

import io.realm.DynamicRealm;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

public class RealmProjectMigration implements RealmMigration {
    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        RealmSchema schema=realm.getSchema();
        /**
         * 从版本0迁移
         * 改动内容
         * 1.新增表RateInfo
         * 2.新增类ProjectBean对应的表中新增rate_info等列
         */
        if (oldVersion == 0) {
            // RateInfo must exist before the rate_info link below, because addRealmObjectField
            // takes its target from schema.get("RateInfo").
            if (!schema.contains("RateInfo")) {
                schema.create("RateInfo")
                        .addField("id",int.class)
                        .addPrimaryKey("id")
                        .addField("up_rate", String.class)
                        .addField("down_rate", String.class);
            }

            RealmObjectSchema projectBeanSchema = schema.get("ProjectBean");
            if (!projectBeanSchema.hasField("rate_info")) {
                projectBeanSchema.addRealmObjectField("rate_info", schema.get("RateInfo"));
            }
            if (!projectBeanSchema.hasField("time_zone")) {
                projectBeanSchema.addField("time_zone", String.class);
            }
            if(!projectBeanSchema.hasField("total_dev")){
                projectBeanSchema.addField("total_dev", int.class);
            }
            if(!projectBeanSchema.hasField("offline_dev")){
                projectBeanSchema.addField("offline_dev", int.class);
            }
            if(!projectBeanSchema.hasField("user_num")){
                projectBeanSchema.addField("user_num", int.class);
            }
            RealmObjectSchema accountInfoBeanSchema=schema.get("AccountInfoBean");
            if(!accountInfoBeanSchema.hasField("update_flag")){
                accountInfoBeanSchema.addField("update_flag", int.class);
            }
            // Moving oldVersion to 1 lets the version-1 block and every later one run in this same
            // call.
            oldVersion++;
        }

        if (oldVersion == 1) {
            RealmObjectSchema projectBeanSchema = schema.get("ProjectBean");
            // Block 0 already adds time_zone, so for a file that started at version 0 this check
            // finds the field and does nothing; the field is added here only for files stored at
            // version 1 that lack it.
            if (!projectBeanSchema.hasField("time_zone")) {
                projectBeanSchema.addField("time_zone", String.class);
            }
            oldVersion++;
        }

        //修改广告表
        if (oldVersion == 2) {
            // AdvertBean is not created anywhere in this migration, so this step expects it to be
            // in the stored schema already.
            RealmObjectSchema advertBeanSchema = schema.get("AdvertBean");
            if (!advertBeanSchema.hasField("back_color")) {
                advertBeanSchema.addField("back_color", String.class);
            }
            oldVersion++;
        }

        if (oldVersion == 3) {
            // Despite the variable name, the class changed here is ProjectBean.
            RealmObjectSchema advertBeanSchema = schema.get("ProjectBean");
            if (!advertBeanSchema.hasField("create_time")) {
                advertBeanSchema.addField("create_time", String.class);
            }
            if(!advertBeanSchema.hasField("re_time")){
                advertBeanSchema.addField("re_time", int.class);
            }
            oldVersion++;
        }

        if (oldVersion == 4) {
            // Created without a contains check, so the class must not already exist; this runs for
            // files stored at version 4 or lower.
            schema.create("ProductLibDao")
                    .addField("product_lib", String.class)
                    .addField("id", int.class)
                    .addPrimaryKey("id");
            oldVersion++;
        }

        if (oldVersion == 5) {
            schema.create("QuickCmdDB")
                    .addField("cmdName", String.class)
                    .addField("cmd", String.class)
                    .addField("isChecked", boolean.class)
                    .addField("isCustomCmd", boolean.class)
                    .addField("isImpEnter", boolean.class)
                    .addField("id",long.class)
                    .addPrimaryKey("id");
            schema.create("TelnetConnectedDB")
                    .addField("primaryKey",String.class)
                    .addField("ip",String.class)
                    .addField("port",int.class)
                    .addField("testTime",long.class)
                    .addPrimaryKey("primaryKey");
            // Keying these history rows by ip keeps one row per address, with testTime stored
            // alongside it.
            schema.create("PingHistoryDB")
                    .addField("testTime",long.class)
                    .addField("ip",String.class)
                    .addPrimaryKey("ip");
            schema.create("TracertHistoryDB")
                    .addField("testTime",long.class)
                    .addField("ip",String.class)
                    .addPrimaryKey("ip");
            schema.create("SSHConnectedDB")
            .addField("primaryKey",String.class)
                    .addField("ip",String.class)
                    .addField("userName",String.class)
                    .addField("pwd",String.class)
                    .addField("port",int.class)
                    .addField("testTime", long.class)
                    .addPrimaryKey("primaryKey");
            schema.create("RoamingCustomAddress")
                    .addField("testTime",long.class)
                    .addField("ip",String.class)
                    .addPrimaryKey("ip");
            oldVersion++;
        }
        if (oldVersion == 6) {
            RealmObjectSchema proBeanSchema =  schema.get("ProjectBean");
            if(!proBeanSchema.hasField("cloudId")){
                proBeanSchema.addField("cloudId", String.class);
            }

            // DeviceNumBean is also not created in this migration and must already be stored.
            RealmObjectSchema devNumBeanSchema =  schema.get("DeviceNumBean");
            if(!devNumBeanSchema.hasField("mesh")){
                devNumBeanSchema.addField("mesh", int.class);
            }
            oldVersion++;
        }
        if (oldVersion == 7) {
            RealmObjectSchema proBeanSchema =  schema.get("ProjectBean");
            if(!proBeanSchema.hasField("region")){
                proBeanSchema.addField("region", String.class);
            }
            if(!proBeanSchema.hasField("region_index")){
                proBeanSchema.addField("region_index", int.class);
            }
            oldVersion++;
        }

        if(oldVersion == 8){
            if (!schema.contains("BridgeDB")) {
                // This class and the next three are keyed by testTime, so two records saved with
                // the same timestamp value share one key.
                schema.create("BridgeDB")
                        .addField("testTime",long.class)
                        .addField("title",String.class)
                        .addField("isPtp",boolean.class)
                        .addField("isDirect",boolean.class)
                        .addField("camera",String.class)
                        .addField("resolve",String.class)
                        .addField("distance",String.class)
                        .addField("matchResult",String.class)
                        .addPrimaryKey("testTime");
            }

            if (!schema.contains("PingConnectDB")) {
                schema.create("PingConnectDB")
                        .addField("testTime",long.class)
                        .addField("ip",String.class)
                        .addPrimaryKey("testTime");
            }

            if (!schema.contains("PoeDB")) {
                schema.create("PoeDB")
                        .addField("testTime",long.class)
                        .addField("title",String.class)
                        .addField("camera",String.class)
                        .addField("resolve",String.class)
                        .addField("matchResult",String.class)
                        .addPrimaryKey("testTime");
            }

            if (!schema.contains("RoamingDB")) {
                schema.create("RoamingDB")
                        .addField("testTime",long.class)
                        .addField("pingIpAddress",String.class)
                        .addField("phoneIpAddress",String.class)
                        .addField("sendPackNum",int.class)
                        .addField("receiverPackNum",int.class)
                        .addField("allPingTime",int.class)
                        .addField("delayTimeMin",int.class)
                        .addField("delayTimeMax",int.class)
                        .addField("location",String.class)
                        .addField("roamingNum",int.class)
                        .addField("ssid",String.class)
                        .addPrimaryKey("testTime");
            }

            if(!schema.contains("PingHistoryNewDB")){
                schema.create("PingHistoryNewDB")
                        .addField("testTime",long.class)
                        .addField("ip",String.class)
                        .addField("packNum",int.class)
                        .addField("lostNum",int.class)
                        .addField("allPingTime",int.class)
                        .addField("minTime",int.class)
                        .addField("maxTime",int.class)
                        .addField("location",String.class)
                        .addField("phoneIp",String.class)
                        .addPrimaryKey("testTime");
            }

            if(!schema.contains("PingCustomAddress")){
                schema.create("PingCustomAddress")
                        .addField("testTime",long.class)
                        .addField("ip",String.class)
                        .addPrimaryKey("ip");
            }

            if(!schema.contains("GoingOnlineDB")){
                schema.create("GoingOnlineDB")
                        .addField("sn",String.class)
                        .addField("product",String.class)
                        .addField("mac",String.class)
                        .addField("type",String.class)
                        .addField("ip",String.class)
                        .addField("projectId",int.class)
                        .addField("timestamp",long.class)
                        .addPrimaryKey("sn");
            }

            RealmObjectSchema proBeanSchema =  schema.get("ProjectBean");
            if(!proBeanSchema.hasField("type")){
                proBeanSchema.addField("type",String.class);
            }
            if(!proBeanSchema.hasField("scene_icon")){
                proBeanSchema.addField("scene_icon",String.class);
            }
            // Removes the two fields the version-7 step adds: a file stored at version 7 gains
            // region and region_index in that block and loses them here in the same call.
            if(proBeanSchema.hasField("region")){
                proBeanSchema.removeField("region");
            }
            if(proBeanSchema.hasField("region_index")){
                proBeanSchema.removeField("region_index");
            }
            oldVersion++;
        }

        // Version 9 makes no schema change here; the block only advances the counter so the
        // version-10 step is reached.
        if(oldVersion == 9){
            oldVersion++;
        }
        if(oldVersion == 10){
            if(!schema.contains("AccessDurationInfo")){
                schema.create("AccessDurationInfo")
                        .addField("account_name",String.class).setNullable("account_name",true)
                        .addField("version",String.class).setNullable("version",true)
                        .addField("type",String.class).setNullable("type",true)
                        .addField("duration",long.class)
                        .addField("start_time",long.class)
                        .addField("end_time",long.class)
                        .addPrimaryKey("start_time");
            }
            if(!schema.contains("StartupInfo")){
                schema.create("StartupInfo")
                        .addField("account_name",String.class).setNullable("account_name",true)
                        .addField("version",String.class).setNullable("version",true)
                        .addField("type",String.class).setNullable("type",true)
                        .addField("start_time",long.class)
                        .addPrimaryKey("start_time");
            }
            oldVersion++;
        }
        if(oldVersion == 11){
            RealmObjectSchema proBeanSchema =  schema.get("ProjectBean");
            if(!proBeanSchema.hasField("topStatus")){
                proBeanSchema.addField("topStatus",int.class);
            }
            oldVersion++;
        }
        if(oldVersion == 12){
            // StartupInfo is the class created in the version-10 step, so this step relies on that
            // one having run or on the class already being stored.
            RealmObjectSchema startupInfoSchema =  schema.get("StartupInfo");
            if(!startupInfoSchema.hasField("dev_type")){
                // A boxed Integer marked nullable, so dev_type can hold null, unlike the int
                // fields elsewhere in this migration.
                startupInfoSchema.addField("dev_type",Integer.class).setNullable("dev_type",true);
            }
            if(!startupInfoSchema.hasField("dev_brand")){
                startupInfoSchema.addField("dev_brand",String.class).setNullable("dev_brand",true);
            }
            oldVersion++;
        }
        if(oldVersion == 13){
            if(!schema.contains("DevIconBody")){
                // Unlike the other classes created here, DevIconBody gets no primary key, so id is
                // an ordinary field.
                schema.create("DevIconBody")
                        .addField("device_model",String.class).setNullable("device_model",true)
                        .addField("device_type",String.class).setNullable("device_type",true)
                        .addField("device_brand",String.class).setNullable("device_brand",true)
                        .addField("vector_img",String.class).setNullable("vector_img",true)
                        .addField("physical_img",String.class).setNullable("physical_img",true)
                        .addField("created_at",long.class)
                        .addField("id",long.class);
            }
            oldVersion++;
        }
        if(oldVersion == 14){
            if (!schema.contains("ProjectSceneBean")) {
                schema.create("ProjectSceneBean")
                        .addField("id", int.class)
                        .addPrimaryKey("id")
                        .addField("zh", String.class)
                        .addField("en", String.class);
            }
            RealmObjectSchema proBeanSchema =  schema.get("ProjectBean");
            if(!proBeanSchema.hasField("scene_name")){
                // Links to ProjectSceneBean, which is created just above when missing, so it
                // exists before the link is added.
                proBeanSchema.addRealmObjectField("scene_name",schema.get("ProjectSceneBean"));
            }
            oldVersion++;
        }
        if(oldVersion == 15){
            // GoingOnlineDB is the class created in the version-8 step.
            RealmObjectSchema goingOnlineBeanSchema =  schema.get("GoingOnlineDB");
            if(!goingOnlineBeanSchema.hasField("ver")){
                goingOnlineBeanSchema.addField("ver",String.class);
            }
            oldVersion++;
        }
        if(oldVersion == 16){
            RealmObjectSchema proBeanSchema =  schema.get("ProjectBean");
            if(!proBeanSchema.hasField("location")){
                // location is added as a list of strings rather than a single value.
                proBeanSchema.addRealmListField("location" ,String.class);
            }
            if(!proBeanSchema.hasField("type_flag")){
                proBeanSchema.addField("type_flag" ,int.class);
            }
            oldVersion++;
        }
        // The final step does not increment oldVersion, since no later block reads it.
        if(oldVersion == 17){
            RealmObjectSchema iconBodyBeanSchema =  schema.get("DevIconBody");
            if(!iconBodyBeanSchema.hasField("port_format")){
                iconBodyBeanSchema.addField("port_format" ,int.class);
            }
            RealmObjectSchema proBeanSchema =  schema.get("ProjectBean");
            if(!proBeanSchema.hasField("experience_num")){
                proBeanSchema.addField("experience_num" ,int.class);
            }
        }
    }
}
