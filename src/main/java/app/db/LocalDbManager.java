/*
 * Wraps one Realm instance, opened by the lazily created singleton, with save, query, update and
 * delete helpers for locally stored records: connection histories, ping, telnet, SSH and tracert
 * entries, bridge, PoE, location and roaming results, projects, the account, the data center and
 * quick commands. Writes go either through executeTransaction, which runs on the caller's thread,
 * or through executeTransactionAsync, which runs the lambda on a background thread against a
 * separate Realm instance passed in as the lambda's realm parameter. Many save methods upsert a
 * row, re-query the table sorted newest first by testTime, and remove the row at a cap index.
 * Query methods return live RealmResults and attach the caller's change listener. Realm instances
 * are confined to the thread that opened them, so every method here must be called on the thread
 * that first called getInstance.
 */
package app.db;

import log.Logger;

import com.renrorex.ims.activity.router.GoingOnlineDB;
import com.renrorex.ims.activity.tool.bridge.BridgeDB;
import com.renrorex.ims.activity.tool.cmdmanager.QuickCmdDB;
import com.renrorex.ims.activity.tool.poe.PoeDB;
import com.renrorex.ims.activity.tool.roaming.RoamingCustomAddress;
import com.renrorex.ims.activity.tool.roaming.RoamingDB;
import com.renrorex.ims.network.bean.AccessDurationInfo;
import com.renrorex.ims.network.bean.DevIconBody;
import com.renrorex.ims.network.bean.StartupInfo;
import com.renrorex.ims.network.bean.account.AccountInfoBean;
import com.renrorex.ims.network.bean.account.ProductLibDao;
import com.renrorex.ims.network.bean.center.DataCenterBean;
import com.renrorex.ims.network.bean.center.OlUserTypeBean;
import com.renrorex.ims.network.bean.center.ProjectTypeBean;
import com.renrorex.ims.network.bean.project.DeviceNumBean;
import com.renrorex.ims.network.bean.project.MeshDeviceNumBean;
import com.renrorex.ims.network.bean.project.ProjectBean;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import onWarningMessagesFailed.ConnectRecord;
import onWarningMessagesFailed.LocationRecord;
import onWarningMessagesFailed.PingRecord;

import ssh.SSHConnectedDB;

import telnet.TelnetConnectParams;

import tracert.TracertRecord;

public class LocalDbManager {
    /**
     * Volatile so that the double-checked locking in getInstance never hands another thread a
     * reference to a partly constructed manager.
     */
    private static volatile LocalDbManager instance;
    /**
     * The single Realm used by every method on this class; opened once, on the thread that first
     * calls getInstance, and never closed here.
     */
    private Realm realm;
    /**
     * Managed account row that carries the listeners added by getAccountInfo; held here so that
     * the listeners stay registered.
     */
    private AccountInfoBean accountInfoRow;

    /**
     * Private so that instances come only from getInstance; it opens the Realm immediately, so
     * construction happens on whichever thread first asks for the singleton.
     */
    private LocalDbManager() {
        initRealm();
    }

    /**
     * Builds the four unmanaged commands that getQuickCmds inserts when the QuickCmdDB table is
     * empty. Their third constructor arguments run 0 to 3 in list order, and the last flag is true
     * only for the admin and root entries.
     */
    private List<QuickCmdDB> createDefaultQuickCmds() {
        List<QuickCmdDB> quickCmdDBS = new ArrayList<>();

        QuickCmdDB quickCmdDBCtrlC = new QuickCmdDB("Ctrl+C", "Ctrl+C", 0L, true, false, false);
        QuickCmdDB quickCmdDBCtrlV = new QuickCmdDB("Ctrl+V", "Ctrl+V", 1L, true, false, false);
        QuickCmdDB quickCmdDBAdmin = new QuickCmdDB("admin", "admin", 2L, true, false, true);
        QuickCmdDB quickCmdDBRoot = new QuickCmdDB("root", "root", 3L, true, false, true);

        quickCmdDBS.add(quickCmdDBCtrlC);
        quickCmdDBS.add(quickCmdDBCtrlV);
        quickCmdDBS.add(quickCmdDBAdmin);
        quickCmdDBS.add(quickCmdDBRoot);
        return quickCmdDBS;
    }


    /**
     * Double-checked locking: the unsynchronized null check keeps later calls lock-free, and the
     * second check inside the lock stops two racing first callers from each building a manager.
     */
    public static LocalDbManager getInstance() {
        if (instance == null) {
            synchronized (LocalDbManager.class) {
                if (instance == null) {
                    instance = new LocalDbManager();
                }
            }
        }
        return instance;
    }

    /**
     * Opens the default Realm only when the field is still null, so a repeated call keeps the
     * existing instance. The default configuration must already be set up before this runs.
     */
    private void initRealm() {
        if (realm == null) {
            realm = Realm.getDefaultInstance();
        }
    }

    /**
     * Keeps one history entry per ip. Inside the async transaction, any stored rows with the same
     * ip are removed before the new record is upserted, so re-testing an address moves it to the
     * top instead of adding a duplicate. The table is then sorted newest first, and if it holds
     * more than 32 rows the single row at index 32 (the 33rd newest) is removed. With one insert
     * per save, the table stays at 32 rows.
     */
    public void saveIpRecord(ConnectRecord connectRecord) {
        realm.executeTransactionAsync(realm -> {
            RealmResults<ConnectRecord> records = realm.where(ConnectRecord.class).equalTo("ip", connectRecord.getIp()).findAll();
            if (records != null) {
                records.deleteAllFromRealm();
            }
            realm.copyToRealmOrUpdate(connectRecord);
            RealmResults<ConnectRecord> connectRecords = realm.where(ConnectRecord.class).sort("testTime", Sort.DESCENDING).findAll();
            if (connectRecords.size() > 32) {
                connectRecords.deleteFromRealm(32);
            }
        });

    }

    /**
     * Returns live results, newest testTime first, without a listener; the list follows later
     * commits only while the caller keeps using it on this thread.
     */
    public RealmResults<ConnectRecord> queryAddressRecordsSorted() {
        return realm.where(ConnectRecord.class).sort("testTime", Sort.DESCENDING).findAll();
    }

    /**
     * Clears every ConnectRecord on a background thread; the method returns before the rows are
     * gone.
     */
    public void deleteAllAddressRecords() {
        realm.executeTransactionAsync(realm -> {
            RealmResults<ConnectRecord> records = realm.where(ConnectRecord.class).findAll();
            if (records != null) {
                records.deleteAllFromRealm();
            }
        });
    }

    /**
     * Runs synchronously, so the ping table is already updated when the method returns. The steps
     * are: drop rows with the incoming ip, then look for a row with the same testTime. If none
     * exists, the incoming record is upserted. Otherwise a detached copy of that row gets the
     * incoming ip and is upserted, and the managed row is deleted; in that branch the incoming
     * object's other fields are not written. Finally the row at index 29 of the newest-first list
     * is removed when more than 29 rows remain.
     */
    public void saveTimedRecord(PingRecord pingRecord) {
        realm.executeTransaction(realm -> {
            RealmResults<PingRecord> pingRecords = realm.where(PingRecord.class).equalTo("ip", pingRecord.getIp()).findAll();
            if (pingRecords != null) {
                pingRecords.deleteAllFromRealm();
            }
            PingRecord pingRecord1 = realm.where(PingRecord.class).equalTo("testTime", pingRecord.getTestTime()).findFirst();
            if (pingRecord1 == null) {
                realm.copyToRealmOrUpdate(pingRecord);
            } else {
                PingRecord copy = realm.copyFromRealm(pingRecord1);
                copy.setIp(pingRecord.getIp());
                realm.copyToRealmOrUpdate(copy);
                pingRecord1.deleteFromRealm();
            }
            RealmResults<PingRecord> pingRecords1 = realm.where(PingRecord.class).sort("testTime", Sort.DESCENDING).findAll();
            if (pingRecords1.size() > 29) {
                pingRecords1.deleteFromRealm(29);
            }
        });
    }

    /**
     * The listener is attached to the sorted results that are returned. Realm fires it on this
     * thread's looper after each commit that changes PingRecord, and only while the returned
     * results stay referenced.
     */
    public RealmResults<PingRecord> queryTimedRecords(RealmChangeListener<RealmResults<PingRecord>> listener) {
        RealmResults<PingRecord> records = realm.where(PingRecord.class).sort("testTime", Sort.DESCENDING).findAll();
        if (records != null) {
            records.addChangeListener(listener);
        }
        return records;
    }

    /**
     * Synchronous delete of every PingRecord stored under the given ip; an ip with no rows leaves
     * the table unchanged.
     */
    public void deleteTimedRecordByIp(final String ip) {
        realm.executeTransaction(realm -> {
            RealmResults<PingRecord> pingRecords = realm.where(PingRecord.class).equalTo("ip", ip).findAll();
            if (pingRecords != null) {
                pingRecords.deleteAllFromRealm();
            }
        });
    }

    /**
     * Follows the same steps as saveTimedRecord, applied to roaming custom addresses: remove by
     * ip, upsert, or move an existing same-testTime row to the new ip, then trim at index 29.
     * Unlike saveTimedRecord, it runs asynchronously, so queries made right after the call may not
     * yet see the change.
     */
    public void saveRoamingCustomAddress(RoamingCustomAddress roamingCustomAddress) {
        realm.executeTransactionAsync(realm -> {
            RealmResults<RoamingCustomAddress> results = realm.where(RoamingCustomAddress.class).equalTo("ip", roamingCustomAddress.getIp()).findAll();
            if (results != null) {
                results.deleteAllFromRealm();
            }
            RoamingCustomAddress roamingCustomAddressFind = realm.where(RoamingCustomAddress.class).equalTo("testTime", roamingCustomAddress.getTestTime()).findFirst();
            if (roamingCustomAddressFind == null) {
                realm.copyToRealmOrUpdate(roamingCustomAddress);
            } else {
                RoamingCustomAddress copyToRealm = realm.copyFromRealm(roamingCustomAddressFind);
                copyToRealm.setIp(roamingCustomAddress.getIp());
                realm.copyToRealmOrUpdate(copyToRealm);
                roamingCustomAddressFind.deleteFromRealm();
            }
            RealmResults<RoamingCustomAddress> results1 = realm.where(RoamingCustomAddress.class).sort("testTime", Sort.DESCENDING).findAll();
            if (results1.size() > 29) {
                results1.deleteFromRealm(29);
            }
        });
    }


    /**
     * findAllAsync returns at once with results that are still empty and not yet loaded. The
     * listener first fires when the background query finishes, and again after later commits, so
     * callers should render from the listener rather than from the returned object.
     */
    public RealmResults<RoamingCustomAddress> queryRoamingCustomAddressesAsync(RealmChangeListener<RealmResults<RoamingCustomAddress>> listener) {
        RealmResults<RoamingCustomAddress> results = realm.where(RoamingCustomAddress.class).sort("testTime", Sort.DESCENDING).findAllAsync();
        if (results != null) {
            results.addChangeListener(listener);
        }
        return results;
    }

    /**
     * Asynchronous delete by ip. The ip is captured by the lambda and matched on the background
     * Realm.
     */
    public void deleteRoamingCustomAddressByIp(final String ip) {
        realm.executeTransactionAsync(realm -> {
            RealmResults<RoamingCustomAddress> results = realm.where(RoamingCustomAddress.class).equalTo("ip", ip).findAll();
            if (results != null) {
                results.deleteAllFromRealm();
            }
        });
    }


    /**
     * The unsorted findAll results only feed the sort. The change listener is attached to the
     * re-sorted view (status descending, ties broken by id descending), and that view is what the
     * caller receives.
     */
    public RealmResults<ProjectBean> queryProjectsSorted(RealmChangeListener<RealmResults<ProjectBean>> listener) {
        RealmResults<ProjectBean> projects = realm.where(ProjectBean.class).findAll();

        if (projects != null) {
            RealmResults<ProjectBean> projectBeans = projects.sort(
                    new String[]{"status", "id"},
                    new Sort[]{Sort.DESCENDING, Sort.DESCENDING}
            );
            projects = projectBeans;
            projects.addChangeListener(listener);
        }

        return projects;
    }

    /**
     * Removes every AccessDurationInfo on a background thread.
     */
    public void deleteAllAccessDurations() {
        realm.executeTransactionAsync(realm -> {
            RealmResults<AccessDurationInfo> results = realm.where(AccessDurationInfo.class).findAll();
            if (results != null) {
                results.deleteAllFromRealm();
            }
        });
    }

    /**
     * A null listener is allowed here and simply skips registration, so callers can take a one-off
     * snapshot of the live results.
     */
    public RealmResults<AccessDurationInfo> queryAccessDurations(RealmChangeListener<RealmResults<AccessDurationInfo>> listener) {
        RealmResults<AccessDurationInfo> results = realm.where(AccessDurationInfo.class).findAll();
        if (results != null && listener != null) {
            results.addChangeListener(listener);
        }
        return results;
    }

    /**
     * Looks rows up by start_time. It returns the managed row, usable only on this thread, or null
     * when no row has that start time.
     */
    public AccessDurationInfo getAccessDuration(long time) {
        return realm.where(AccessDurationInfo.class).equalTo("start_time", time).findFirst();
    }

    /**
     * Synchronous upsert. The row is matched by AccessDurationInfo's primary key, so saving the
     * same key twice overwrites the row instead of adding a second one.
     */
    public void saveAccessDuration(final AccessDurationInfo durationInfo) {
        realm.executeTransaction(realm -> realm.copyToRealmOrUpdate(durationInfo));
    }

    /**
     * Deletes on a background thread every row whose start_time appears in the array; times with
     * no matching row are ignored.
     */
    public void deleteAccessDurations(final Long[] time) {
        realm.executeTransactionAsync(realm -> {
            RealmResults<AccessDurationInfo> durationInfos = realm.where(AccessDurationInfo.class).in("start_time", time).findAll();
            if (durationInfos != null) {
                durationInfos.deleteAllFromRealm();
            }
        });
    }

    /**
     * Synchronous upsert keyed by StartupInfo's primary key.
     */
    public void saveStartupInfo(final StartupInfo startupInfo) {
        realm.executeTransaction(realm -> realm.copyToRealmOrUpdate(startupInfo));
    }

    /**
     * Same contract as queryAccessDurations: live results, and a listener only when one is given.
     */
    public RealmResults<StartupInfo> queryStartupInfos(RealmChangeListener<RealmResults<StartupInfo>> listener) {
        RealmResults<StartupInfo> results = realm.where(StartupInfo.class).findAll();
        if (results != null && listener != null) {
            results.addChangeListener(listener);
        }
        return results;
    }

    /**
     * Asynchronous delete of all StartupInfo rows.
     */
    public void deleteAllStartupInfos() {
        realm.executeTransactionAsync(realm -> {
            RealmResults<StartupInfo> results = realm.where(StartupInfo.class).findAll();
            if (results != null) {
                results.deleteAllFromRealm();
            }
        });
    }

    /**
     * Asynchronous delete of the StartupInfo rows whose start_time is in the given array.
     */
    public void deleteStartupInfosByStartTimes(final Long[] startTimes) {
        realm.executeTransactionAsync(realm -> {
            RealmResults<StartupInfo> results = realm.where(StartupInfo.class).in("start_time", startTimes).findAll();
            if (results != null) {
                results.deleteAllFromRealm();
            }
        });
    }

    /**
     * Replaces the whole icon table in one background transaction. All old rows are removed first,
     * so icons missing from the new list disappear, and readers never see a half-replaced table.
     */
    public void saveDevIcons(final List<DevIconBody> bodies) {
        realm.executeTransactionAsync(realm -> {
            RealmResults<DevIconBody> results = realm.where(DevIconBody.class).findAll();
            if (results != null)
                results.deleteAllFromRealm();
            realm.copyToRealmOrUpdate(bodies);
        });
    }

    /**
     * Returns live, unsorted results with no listener.
     */
    public RealmResults<DevIconBody> getDevIcons() {
        return realm.where(DevIconBody.class).findAll();
    }

    /**
     * Synchronous upsert. getDataCenter reads only the first row, so this store is used as a
     * single-record slot.
     */
    public void saveDataCenter(DataCenterBean dataCenterBean) {
        realm.executeTransaction(realm -> realm.copyToRealmOrUpdate(dataCenterBean));
    }

    /**
     * Returns the first stored row as a managed object, or null when nothing is saved.
     */
    public DataCenterBean getDataCenter() {
        return realm.where(DataCenterBean.class).findFirst();
    }

    /**
     * findFirstAsync returns a placeholder object at once, not null, even when no row exists, so
     * the null check always passes. The placeholder is not loaded yet, and the listener fires once
     * the background query completes.
     */
    public DataCenterBean getDataCenterAsync(RealmChangeListener<DataCenterBean> listener) {
        DataCenterBean dataCenterBean = realm.where(DataCenterBean.class).findFirstAsync();
        if (dataCenterBean != null) {
            dataCenterBean.addChangeListener(listener);

        }
        return dataCenterBean;
    }


    /**
     * Upserts on a background thread, then trims the newest-first list by removing the row at
     * index 32 whenever more than 32 rows exist.
     */
    public void saveTelnetConnectParams(final TelnetConnectParams telnetConnectParams) {
        realm.executeTransactionAsync(realm -> {
            realm.copyToRealmOrUpdate(telnetConnectParams);
            RealmResults<TelnetConnectParams> results = realm.where(TelnetConnectParams.class).sort("testTime", Sort.DESCENDING).findAll();
            if (results.size() > 32) {
                results.deleteFromRealm(32);
            }
        });
    }

    /**
     * Live results ordered newest testTime first, without a listener.
     */
    public RealmResults<TelnetConnectParams> queryTelnetConnectParams() {
        return realm.where(TelnetConnectParams.class).sort("testTime", Sort.DESCENDING).findAll();
    }


    public void deleteTelnetConnectParamsByPrimaryKey(String ip, int port) {
        String primary = ip + port;
        realm.executeTransactionAsync(realm -> {
            RealmResults<TelnetConnectParams> temp = realm.where(TelnetConnectParams.class).equalTo("primaryKey", primary).findAll();
            if (temp != null) {
                temp.deleteAllFromRealm();
            }
        });
    }

    /**
     * Same upsert-then-trim-at-32 steps as saveTelnetConnectParams, for SSH sessions.
     */
    public void saveSshConnected(final SSHConnectedDB sshConnectedDB) {
        realm.executeTransactionAsync(realm -> {
            realm.copyToRealmOrUpdate(sshConnectedDB);
            RealmResults<SSHConnectedDB> results = realm.where(SSHConnectedDB.class).sort("testTime", Sort.DESCENDING).findAll();
            if (results.size() > 32) {
                results.deleteFromRealm(32);
            }
        });
    }

    /**
     * Live SSH history, newest testTime first.
     */
    public RealmResults<SSHConnectedDB> querySshConnected() {
        return realm.where(SSHConnectedDB.class).sort("testTime", Sort.DESCENDING).findAll();
    }

    /**
     * Builds the key the same way as deleteTelnetConnectParamsByPrimaryKey, ip followed directly
     * by port, and deletes matching rows asynchronously.
     */
    public void deleteSshConnectedByPrimaryKey(String ip, int port) {
        String primary = ip + port;
        realm.executeTransactionAsync(realm -> {
            RealmResults<SSHConnectedDB> temp = realm.where(SSHConnectedDB.class).equalTo("primaryKey", primary).findAll();
            if (temp != null) {
                temp.deleteAllFromRealm();
            }
        });
    }


    /**
     * Upserts a tracert record and trims the table at index 32, newest first, on a background
     * thread.
     */
    public void saveAddressRecord(TracertRecord tracertRecord) {
        realm.executeTransactionAsync(realm -> {
            realm.copyToRealmOrUpdate(tracertRecord);
            RealmResults<TracertRecord> results = realm.where(TracertRecord.class).sort("testTime", Sort.DESCENDING).findAll();
            if (results.size() > 32) {
                results.deleteFromRealm(32);
            }
        });
    }

    /**
     * Live tracert history sorted by testTime descending.
     */
    public RealmResults<TracertRecord> queryAddressRecords() {
        return realm.where(TracertRecord.class).sort("testTime", Sort.DESCENDING).findAll();
    }

    /**
     * Asynchronous delete of the tracert rows with the given ip.
     */
    public void deleteAddressRecordByIp(String ip) {
        realm.executeTransactionAsync(realm -> {
            RealmResults<TracertRecord> temp = realm.where(TracertRecord.class).equalTo("ip", ip).findAll();
            if (temp != null) {
                temp.deleteAllFromRealm();
            }
        });
    }

    /**
     * An empty list returns before any transaction is opened. A null list fails here with a
     * NullPointerException.
     */
    public void saveGoingOnlineList(final List<GoingOnlineDB> goingOnline) {
        if (goingOnline.isEmpty()) {
            return;
        }

        realm.executeTransaction(realm -> realm.copyToRealmOrUpdate(goingOnline));
    }

    /**
     * Returns every GoingOnlineDB row with the listener attached, whatever its project.
     */
    public RealmResults<GoingOnlineDB> queryGoingOnline(RealmChangeListener<RealmResults<GoingOnlineDB>> listener) {
        RealmResults<GoingOnlineDB> temp = realm.where(GoingOnlineDB.class).findAll();
        if (temp != null) {
            temp.addChangeListener(listener);
        }

        return temp;
    }

    /**
     * The project id is read from PrefsStore once, when the query is built. If the current project
     * changes later, these results keep filtering on the old id.
     */
    public RealmResults<GoingOnlineDB> queryGoingOnlineByProductLib(RealmChangeListener<RealmResults<GoingOnlineDB>> listener) {
        RealmResults<GoingOnlineDB> temp = realm.where(GoingOnlineDB.class).equalTo("projectId", PrefsStore.getCurManageProjectId()).findAll();
        if (temp != null && listener != null) {
            temp.addChangeListener(listener);
        }

        return temp;
    }


    /**
     * Same query as queryGoingOnlineByProductLib, but filtered on the given projectId; the
     * listener is optional.
     */
    public RealmResults<GoingOnlineDB> queryGoingOnlineByProjectId(int projectId, RealmChangeListener<RealmResults<GoingOnlineDB>> listener) {
        RealmResults<GoingOnlineDB> temp = realm.where(GoingOnlineDB.class).equalTo("projectId", projectId).findAll();
        if (temp != null && listener != null) {
            temp.addChangeListener(listener);
        }

        return temp;
    }

    /**
     * The synchronized block and the try cover only logging and scheduling the async transaction.
     * The delete itself runs later on a background thread, so neither the lock nor this catch
     * applies to it, and calls return before the rows are removed. Inside the transaction, the
     * delete is skipped when no row has the serial number.
     */
    public void deleteGoingOnline(GoingOnlineDB goingOnlineDB) {
        try {
            synchronized (LocalDbManager.class) {
                Logger.debug("kami ------------> start Delete sn = " + goingOnlineDB.getSn());
                realm.executeTransactionAsync(realm -> {
                    RealmResults<GoingOnlineDB> resultsList = realm.where(GoingOnlineDB.class).equalTo("sn", goingOnlineDB.getSn()).findAll();

                    if (resultsList == null) {
                        return;
                    }
                    if (!resultsList.isLoaded()) {
                        return;
                    }

                    if (resultsList.isEmpty()) {
                        return;
                    }

                    boolean state = resultsList.deleteAllFromRealm();
                    Logger.debug("kami ------------> delete sn = " + goingOnlineDB.getSn() + " delete state = " + state);
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.debug("kami -----------> delete error sn = " + goingOnlineDB.getSn() + " , error info = " + e.getMessage());
        }

    }

    /**
     * Each helper commits its own synchronous transaction in this order. If a later step throws,
     * the earlier deletions stay committed.
     */
    public void deleteAll() {
        Logger.info("deleteAll");
        deleteAllProjectData();
        deleteAllAccountInfo();
        deleteAllDataCenterData();
    }

    /**
     * The results come from the field Realm, and executeTransaction runs on that same instance and
     * thread, so they can be deleted inside the transaction.
     */
    private void deleteAllAccountInfo() {
        RealmResults<AccountInfoBean> temp = realm.where(AccountInfoBean.class).findAll();
        realm.executeTransaction(realm -> temp.deleteAllFromRealm());
    }

    /**
     * Clears the data center rows together with the user-type and project-type rows, all in one
     * transaction, so the three tables are emptied together or not at all.
     */
    private void deleteAllDataCenterData() {
        RealmResults<DataCenterBean> temp = realm.where(DataCenterBean.class).findAll();
        RealmResults<OlUserTypeBean> temp1 = realm.where(OlUserTypeBean.class).findAll();
        RealmResults<ProjectTypeBean> temp2 = realm.where(ProjectTypeBean.class).findAll();

        realm.executeTransaction(realm -> {
            temp.deleteAllFromRealm();
            temp1.deleteAllFromRealm();
            temp2.deleteAllFromRealm();
        });
    }

    /**
     * Clears projects and both device-count tables together in one transaction.
     */
    private void deleteAllProjectData() {
        RealmResults<ProjectBean> temp = realm.where(ProjectBean.class).findAll();
        RealmResults<DeviceNumBean> temp1 = realm.where(DeviceNumBean.class).findAll();
        RealmResults<MeshDeviceNumBean> temp2 = realm.where(MeshDeviceNumBean.class).findAll();

        realm.executeTransaction(realm -> {
            temp.deleteAllFromRealm();
            temp1.deleteAllFromRealm();
            temp2.deleteAllFromRealm();
        });
    }

    /**
     * Synchronous delete of the bridge rows whose testTime is in the array.
     */
    public void deleteBridgesByTestTimes(final Long[] times) {
        realm.executeTransaction(realm -> {
            RealmResults<BridgeDB> results = realm.where(BridgeDB.class).in("testTime", times).findAll();

            if (results != null) {
                results.deleteAllFromRealm();
            }
        });

    }

    /**
     * Upserts and then removes the row at index 100 of the newest-first list when more than 100
     * rows remain.
     */
    public void saveBridge(final BridgeDB bridgeDB) {
        realm.executeTransaction(realm -> {
            realm.copyToRealmOrUpdate(bridgeDB);
            RealmResults<BridgeDB> results = realm.where(BridgeDB.class).sort("testTime", Sort.DESCENDING).findAll();
            if (results.size() > 100) {
                results.deleteFromRealm(100);
            }
        });
    }

    /**
     * Live bridge list, newest first; the listener is always attached, so it must not be null.
     */
    public RealmResults<BridgeDB> queryBridges(final RealmChangeListener<RealmResults<BridgeDB>> listener) {
        RealmResults<BridgeDB> results = realm.where(BridgeDB.class).sort("testTime", Sort.DESCENDING).findAll();
        if (results != null) {
            results.addChangeListener(listener);
        }
        return results;
    }


    /**
     * Cap of 1000 location records: after the upsert, the row at index 1000 of the newest-first
     * list is removed.
     */
    public void saveLocationRecord(final LocationRecord locationRecord) {
        realm.executeTransaction(realm -> {
            realm.copyToRealmOrUpdate(locationRecord);
            RealmResults<LocationRecord> results = realm.where(LocationRecord.class).sort("testTime", Sort.DESCENDING).findAll();
            if (results.size() > 1000) {
                results.deleteFromRealm(1000);
            }
        });
    }

    /**
     * Live location list, newest first, with the listener attached.
     */
    public RealmResults<LocationRecord> queryLocationRecords(RealmChangeListener<RealmResults<LocationRecord>> listener) {
        RealmResults<LocationRecord> results = realm.where(LocationRecord.class).sort("testTime", Sort.DESCENDING).findAll();
        if (results != null) {
            results.addChangeListener(listener);
        }
        return results;

    }

    /**
     * Finds the record by testTime and writes the location straight onto the managed row, which
     * the transaction commits. An unknown testTime does nothing.
     */
    public void setLocationByTestTime(final long testTime, final String location) {
        realm.executeTransaction(realm -> {
            LocationRecord record = realm.where(LocationRecord.class).equalTo("testTime", testTime).findFirst();

            if (record != null) {
                record.setLocation(location);
            }
        });
    }

    /**
     * Despite its name, this deletes LocationRecord rows, not GoingOnlineDB rows, matching on
     * testTime.
     */
    public void deleteGoingOnlineByTestTime(final long testTime) {
        realm.executeTransaction(realm -> {
            RealmResults<LocationRecord> results = realm.where(LocationRecord.class).equalTo("testTime", testTime).findAll();
            if (results != null) {
                results.deleteAllFromRealm();
            }
        });
    }

    /**
     * Synchronous delete of every LocationRecord.
     */
    public void deleteAllLocationRecords() {
        realm.executeTransaction(realm -> {
            RealmResults<LocationRecord> results = realm.where(LocationRecord.class).findAll();
            if (results != null) {
                results.deleteAllFromRealm();
            }
        });

    }

    /**
     * The title is set on the managed row, and the commit persists it. The following
     * copyToRealmOrUpdate receives an object this Realm already manages.
     */
    public void setPoeTitle(final long testTime, final String title) {
        realm.executeTransaction(realm -> {
            PoeDB poe = realm.where(PoeDB.class).equalTo("testTime", testTime).findFirst();
            if (poe != null) {
                poe.setTitle(title);
                realm.copyToRealmOrUpdate(poe);
            }
        });
    }

    /**
     * Upserts a PoE result and removes the row at index 100 of the newest-first list when more
     * than 100 exist.
     */
    public void savePoe(final PoeDB poeDB) {
        realm.executeTransaction(realm -> {
            realm.copyToRealmOrUpdate(poeDB);
            RealmResults<PoeDB> results = realm.where(PoeDB.class).sort("testTime", Sort.DESCENDING).findAll();

            if (results.size() > 100) {
                results.deleteFromRealm(100);
            }
        });
    }

    /**
     * Live PoE list, newest first; the listener must not be null.
     */
    public RealmResults<PoeDB> queryPoes(RealmChangeListener<RealmResults<PoeDB>> listener) {
        RealmResults<PoeDB> temp = realm.where(PoeDB.class).sort("testTime", Sort.DESCENDING).findAll();
        if (temp != null) {
            temp.addChangeListener(listener);
        }

        return temp;
    }


    /**
     * Synchronous delete of the PoE rows whose testTime is in the array.
     */
    public void deletePoeByTestTimes(final Long[] testTimes) {
        realm.executeTransaction(realm -> {
            RealmResults<PoeDB> results = realm.where(PoeDB.class).in("testTime", testTimes).findAll();

            if (results != null) {
                results.deleteAllFromRealm();
            }
        });

    }

    /**
     * Synchronous delete of all PoE rows.
     */
    public void deleteAllPoe() {
        realm.executeTransaction(realm -> {
            RealmResults<PoeDB> results = realm.where(PoeDB.class).findAll();
            if (results != null) {
                results.deleteAllFromRealm();
            }
        });
    }

    /**
     * Updates the location on the managed roaming row matched by testTime; does nothing when no
     * row matches.
     */
    public void setRoamingLocation(final long testTime, final String location) {
        realm.executeTransaction(realm -> {
            RoamingDB roamingDB = realm.where(RoamingDB.class).equalTo("testTime", testTime).findFirst();
            if (roamingDB != null) {
                roamingDB.setLocation(location);
            }
        });
    }

    /**
     * Upserts a roaming result and trims the row at index 1000 of the newest-first list.
     */
    public void saveRoamingDB(final RoamingDB roamingDB) {
        realm.executeTransaction(realm -> {
            realm.copyToRealmOrUpdate(roamingDB);
            RealmResults<RoamingDB> results = realm.where(RoamingDB.class).sort("testTime", Sort.DESCENDING).findAll();

            if (results.size() > 1000) {
                results.deleteFromRealm(1000);
            }
        });
    }

    /**
     * Despite the name, this uses synchronous findAll, so the results are already loaded when
     * returned; the listener then reports later changes.
     */
    public RealmResults<RoamingDB> queryRoamingDBAsync(RealmChangeListener<RealmResults<RoamingDB>> listener) {
        RealmResults<RoamingDB> results = realm.where(RoamingDB.class).sort("testTime", Sort.DESCENDING).findAll();

        if (results != null) {
            results.addChangeListener(listener);
        }

        return results;
    }


    /**
     * Synchronous delete of the roaming rows with the given testTime.
     */
    public void deleteRoamingDBByTestTime(final long testTime) {
        realm.executeTransaction(realm -> {
            RealmResults<RoamingDB> results = realm.where(RoamingDB.class).equalTo("testTime", testTime).findAll();

            if (results != null) {
                results.deleteAllFromRealm();
            }
        });

    }

    /**
     * Synchronous delete of every RoamingDB row.
     */
    public void deleteAllRoamingDB() {
        realm.executeTransaction(realm -> {
            RealmResults<RoamingDB> results = realm.where(RoamingDB.class).findAll();
            if (results != null) {
                results.deleteAllFromRealm();
            }
        });

    }


    /**
     * Asynchronous upsert. The listener registered by getAccountInfo reports the change once it
     * commits.
     */
    public void saveAccountInfo(final AccountInfoBean accountInfoBean) {
        realm.executeTransactionAsync(realm -> realm.copyToRealmOrUpdate(accountInfoBean));
    }

    /**
     * Reuses the cached managed row while it is still managed and valid; after a delete or a first
     * call it re-queries the first account row. The listener goes on the managed row, but the
     * caller gets a detached copy, so the returned object never changes; updates come only through
     * the listener. Returns null when no account is stored, and in that case no listener is added.
     */
    public AccountInfoBean getAccountInfo(RealmChangeListener<AccountInfoBean> listener) {
        if (accountInfoRow == null || !accountInfoRow.isManaged() || !accountInfoRow.isValid()) {
            accountInfoRow = realm.where(AccountInfoBean.class).findFirst();
        }
        AccountInfoBean accountInfoBean = accountInfoRow;
        if (accountInfoBean != null) {
            accountInfoBean.addChangeListener(listener);
            return realm.copyFromRealm(accountInfoBean);
        }

        return null;
    }

    /**
     * Changes only the first stored account row, asynchronously; with no account stored, the call
     * does nothing.
     */
    public void setAccountNick(final String nick) {
        realm.executeTransactionAsync(realm -> {
            AccountInfoBean temp = realm.where(AccountInfoBean.class).findFirst();

            if (temp != null) {
                temp.setNick(nick);
            }
        });
    }

    /**
     * Writes the company name and its update flag in the same transaction, so a reader never sees
     * one without the other.
     */
    public void setAccountCompanyName(final String companyName, final int flag) {
        realm.executeTransactionAsync(realm -> {
            AccountInfoBean temp = realm.where(AccountInfoBean.class).findFirst();

            if (temp != null) {
                temp.setCompany_name(companyName);
                temp.setName_upd_flag(flag);
            }
        });
    }

    /**
     * Writes the address and its update flag together, on the first account row only.
     */
    public void setAccountAddress(final String address, final int flag) {
        realm.executeTransactionAsync(realm -> {
            AccountInfoBean temp = realm.where(AccountInfoBean.class).findFirst();

            if (temp != null) {
                temp.setAddress(address);
                temp.setLoc_upd_flag(flag);
            }
        });
    }

    /**
     * Asynchronous icon update on the first account row.
     */
    public void setAccountIcon(final String icon) {
        realm.executeTransactionAsync(realm -> {
            AccountInfoBean temp = realm.where(AccountInfoBean.class).findFirst();

            if (temp != null) {
                temp.setIcon(icon);
            }
        });
    }

    /**
     * Same approach as setPoeTitle: the setter on the managed row does the update, and the commit
     * persists it.
     */
    public void setBridgeTitle(final long testTime, final String title) {
        realm.executeTransaction(realm -> {
            BridgeDB bridgeDB = realm.where(BridgeDB.class).equalTo("testTime", testTime).findFirst();

            if (bridgeDB != null) {
                bridgeDB.setTitle(title);
                realm.copyToRealmOrUpdate(bridgeDB);
            }
        });
    }

    /**
     * Synchronous delete of every BridgeDB row.
     */
    public void deleteAllBridges() {
        realm.executeTransaction(realm -> {
            RealmResults<BridgeDB> results = realm.where(BridgeDB.class).findAll();
            if (results != null) {
                results.deleteAllFromRealm();
            }
        });

    }


    /**
     * Returns the managed project, bound to this thread's Realm, or null when the id is unknown.
     */
    public ProjectBean getProject(int id) {
        return realm.where(ProjectBean.class).equalTo("id", id).findFirst();
    }

    /**
     * Delegates to getProject.
     */
    public ProjectBean getProjectBean(int id) {
        return getProject(id);
    }

    /**
     * Delegates to setProjectName.
     */
    public void renameProject(int projectId, String projectName) {
        setProjectName(projectId, projectName);
    }

    /**
     * Delegates to deleteGoingOnline, so the rows are removed asynchronously.
     */
    public void removeGoingOnline(GoingOnlineDB goingOnlineDB) {
        deleteGoingOnline(goingOnlineDB);
    }

    /**
     * Deletes all account rows synchronously. A later getAccountInfo then finds its cached row
     * invalid and re-queries.
     */
    public void clearAccount() {
        deleteAllAccountInfo();
    }

    /**
     * Renames the project in place; an unknown id does nothing.
     */
    public void setProjectName(final int projectId, final String projectName) {
        realm.executeTransaction(realm -> {
            ProjectBean projectBean = realm.where(ProjectBean.class).equalTo("id", projectId).findFirst();

            if (projectBean != null) {
                projectBean.setProject_name(projectName);
            }
        });
    }

    /**
     * Sets the type name and its flag together on the matched project.
     */
    public void setProjectType(final int projectId, final String typeName, final int typeFlag) {
        realm.executeTransaction(realm -> {
            ProjectBean projectBean = realm.where(ProjectBean.class).equalTo("id", projectId).findFirst();
            if (projectBean != null) {
                projectBean.setType(typeName);
                projectBean.setType_flag(typeFlag);
            }
        });
    }

    /**
     * Deletes only the project row. The DeviceNumBean and MeshDeviceNumBean rows it links to stay
     * stored, unlike in deleteProjects.
     */
    public void deleteProject(int projectId) {
        realm.executeTransaction(realm -> {
            ProjectBean projectBean = realm.where(ProjectBean.class).equalTo("id", projectId).findFirst();
            if (projectBean != null) {
                projectBean.deleteFromRealm();
            }
        });
    }

    /**
     * Synchronous delete of the projects whose id is in the array.
     */
    public void deleteProjectsByIds(final Integer[] ids) {
        realm.executeTransaction(realm -> {
            RealmResults<ProjectBean> results = realm.where(ProjectBean.class).in("id", ids).findAll();

            if (results != null) {
                results.deleteAllFromRealm();
            }
        });
    }

    /**
     * Makes the stored projects match the given list. Listed projects are upserted, and every
     * stored project whose id is not in the list is deleted with its linked device counts.
     * Example: stored ids 1, 2 and 3 with a list of 2 and 3 keeps 2 and 3 (updated) and removes 1.
     * Realm does not cascade deletes to linked objects, which is why the counts are deleted first.
     */
    public void deleteProjects(final List<ProjectBean> list) {
        realm.executeTransaction(realm -> {
            realm.copyToRealmOrUpdate(list);
            Integer[] ids = new Integer[list.size()];

            for (int i = 0; i < list.size(); i++) {
                ids[i] = list.get(i).getId();
            }

            RealmResults<ProjectBean> results = realm.where(ProjectBean.class).not().in("id", ids).findAll();

            // remove the device counts attached to each matched project before deleting the projects
            for (int i = 0; i < results.size(); i++) {
                // requireNonNull turns a missing element into an immediate NullPointerException,
                // which aborts and rolls back the whole transaction.
                DeviceNumBean devNum = Objects.requireNonNull(results.get(i)).getDev_num();
                if (devNum != null) {
                    devNum.deleteFromRealm();
                }
                MeshDeviceNumBean meshNum = Objects.requireNonNull(results.get(i)).getMesh_num();
                if (meshNum != null) {
                    meshNum.deleteFromRealm();
                }
            }
            // Runs after the loop, so each project's links are still readable while its counts are
            // being deleted.
            results.deleteAllFromRealm();
        });


    }

    /**
     * Returns an empty string, never null, when no product library row exists.
     */
    public String getProductLib() {
        ProductLibDao libDao = realm.where(ProductLibDao.class).findFirst();

        if (libDao != null) {
            return libDao.realmGet$product_lib();
        }
        return "";
    }

    /**
     * Builds the unmanaged object on the caller's thread and upserts it in the background;
     * getProductLib reads only the first row.
     */
    public void setProductLib(String productLib) {
        ProductLibDao productLibDao = new ProductLibDao();
        productLibDao.realmSet$product_lib(productLib);

        realm.executeTransactionAsync(realm -> realm.copyToRealmOrUpdate(productLibDao));
    }

    /**
     * Results are sorted by id ascending. When the table is empty, the defaults are inserted in an
     * explicit synchronous transaction. The results returned after seeding come from a fresh,
     * unsorted query.
     */
    public RealmResults<QuickCmdDB> getQuickCmds() {
        RealmResults<QuickCmdDB> temp = realm.where(QuickCmdDB.class).sort("id", Sort.ASCENDING).findAll();

        // seed the default commands when none are stored yet
        if (temp == null || temp.size() == 0) {

            Logger.dump(temp);
            realm.beginTransaction();
            realm.insert(createDefaultQuickCmds());
            realm.commitTransaction();
            // The earlier sorted results are live too, but a new query is run for the seeded rows.
            return realm.where(QuickCmdDB.class).findAll();
        }

        return temp;

    }

    /**
     * Synchronous upsert keyed by the command's id.
     */
    public void saveQuickCmd(QuickCmdDB quickCmdDB) {
        realm.executeTransaction(realm -> realm.copyToRealmOrUpdate(quickCmdDB));
    }

    /**
     * Copies name, command text, checked state and the enter flag onto the stored row with the
     * same id. Unlike saveQuickCmd, it never inserts, so an unknown id does nothing.
     */
    public void updateQuickCmd(QuickCmdDB quickCmdDB) {
        realm.executeTransaction(realm -> {
            QuickCmdDB temp = realm.where(QuickCmdDB.class).equalTo("id", quickCmdDB.getId()).findFirst();
            if (temp != null) {
                temp.realmSet$cmdName(quickCmdDB.realmGet$cmdName());
                temp.realmSet$cmd(quickCmdDB.realmGet$cmd());
                temp.realmSet$isChecked(quickCmdDB.realmGet$isChecked());
                temp.setImpEnter(quickCmdDB.isImpEnter());
            }
        });
    }

    /**
     * Deletes the command with that id, if any.
     */
    public void deleteQuickCmd(long id) {
        realm.executeTransaction(realm -> {
            QuickCmdDB temp = realm.where(QuickCmdDB.class).equalTo("id", id).findFirst();
            if (temp != null) {
                temp.deleteFromRealm();
            }
        });
    }

    /**
     * Replaces the stored set with the given list on a background thread. Every listed command is
     * upserted, then every row whose id is not in the list is deleted. Example: stored ids 0 to 3
     * and a list with ids 0 and 2 leave only 0 and 2.
     */
    public void saveQuickCmds(List<QuickCmdDB> list) {
        realm.executeTransactionAsync(realm -> {
            realm.copyToRealmOrUpdate(list);

            Long[] ids = new Long[list.size()];
            for (int i = 0; i < list.size(); i++) {
                ids[i] = list.get(i).getId();
            }
            realm.where(QuickCmdDB.class).not().in("id", ids).findAll().deleteAllFromRealm();
        });
    }
}
