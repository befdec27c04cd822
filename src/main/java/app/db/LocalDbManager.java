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

/**
 * Single access point for the app's local Realm store; every method works through the one Realm
 * instance opened by the constructor.
 */
public class LocalDbManager {
    /**
     * volatile so that a thread reading instance outside the lock in getInstance sees a fully
     * constructed object.
     */
    private static volatile LocalDbManager instance;
    private Realm realm;

    /**
     * Private so that getInstance is the only way to build the manager, which keeps one Realm
     * field per process.
     */
    private LocalDbManager() {
        initRealm();
    }

    /**
     * The four default quick commands carry ids 0 to 3 in list order, so Ctrl+C sorts first when
     * getQuickCmds orders by id ascending.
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
     * Double-checked locking: the outer null test skips the lock once the instance exists, and the
     * inner test stops two threads that both passed the outer test from each building a manager.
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
     * The null guard keeps a second call from replacing an instance that is already open.
     */
    private void initRealm() {
        if (realm == null) {
            realm = Realm.I0();
        }
    }

    /**
     * Keeps one connect record per ip: rows matching the new record's ip are handled before it is
     * written, so the new row is never caught by that match.
     */
    public void saveIpRecord(ConnectRecord connectRecord) {
        realm.E0(realm -> {
            RealmResults<ConnectRecord> records = realm.S0(ConnectRecord.class).g("ip", connectRecord.getIp()).i();
            if (records != null) {
                records.b();
            }
            realm.w0(connectRecord);
            // Rows are ordered newest testTime first so that the count of 32 is applied to the
            // most recent records.
            RealmResults<ConnectRecord> connectRecords = realm.S0(ConnectRecord.class).s("testTime", Sort.DESCENDING).i();
            if (connectRecords.size() > 32) {
                connectRecords.c(32);
            }
        });

    }

    public RealmResults<ConnectRecord> queryAddressRecordsSorted() {
        return realm.S0(ConnectRecord.class).s("testTime", Sort.DESCENDING).i();
    }

    public void deleteAllAddressRecords() {
        realm.E0(realm -> {
            RealmResults<ConnectRecord> records = realm.S0(ConnectRecord.class).i();
            if (records != null) {
                records.b();
            }
        });
    }

    /**
     * Ping records follow the same per-ip rule as connect records, plus a second lookup by
     * testTime.
     */
    public void saveTimedRecord(PingRecord pingRecord) {
        realm.D0(realm -> {
            RealmResults<PingRecord> pingRecords = realm.S0(PingRecord.class).g("ip", pingRecord.getIp()).i();
            if (pingRecords != null) {
                pingRecords.b();
            }
            // A row already stored under the same testTime is copied out, given the new ip and
            // written back as a fresh copy, and then the original row is removed.
            PingRecord pingRecord1 = realm.S0(PingRecord.class).f("testTime", pingRecord.getTestTime()).k();
            if (pingRecord1 == null) {
                realm.w0(pingRecord);
            } else {
                PingRecord copy = realm.s0(pingRecord1);
                copy.setIp(pingRecord.getIp());
                realm.w0(copy);
                pingRecord1.deleteFromRealm();
            }
            // The limit here is 29 rows, not the 32 used for connect records.
            RealmResults<PingRecord> pingRecords1 = realm.S0(PingRecord.class).s("testTime", Sort.DESCENDING).i();
            if (pingRecords1.size() > 29) {
                pingRecords1.c(29);
            }
        });
    }

    public RealmResults<PingRecord> queryTimedRecords(RealmChangeListener<RealmResults<PingRecord>> listener) {
        RealmResults<PingRecord> records = realm.S0(PingRecord.class).s("testTime", Sort.DESCENDING).i();
        if (records != null) {
            records.g(listener);
        }
        return records;
    }

    public void deleteTimedRecordByIp(final String ip) {
        realm.D0(realm -> {
            RealmResults<PingRecord> pingRecords = realm.S0(PingRecord.class).g("ip", ip).i();
            if (pingRecords != null) {
                pingRecords.b();
            }
        });
    }

    /**
     * Uses the same per-ip and per-testTime steps as saveTimedRecord, with the same limit of 29.
     */
    public void saveRoamingCustomAddress(RoamingCustomAddress roamingCustomAddress) {
        realm.E0(realm -> {
            RealmResults<RoamingCustomAddress> results = realm.S0(RoamingCustomAddress.class).g("ip", roamingCustomAddress.getIp()).i();
            if (results != null) {
                results.b();
            }
            RoamingCustomAddress roamingCustomAddressFind = realm.S0(RoamingCustomAddress.class).f("testTime", roamingCustomAddress.getTestTime()).k();
            if (roamingCustomAddressFind == null) {
                realm.w0(roamingCustomAddress);
            } else {
                RoamingCustomAddress copyToRealm = realm.s0(roamingCustomAddressFind);
                copyToRealm.setIp(roamingCustomAddress.getIp());
                realm.w0(copyToRealm);
                roamingCustomAddressFind.deleteFromRealm();
            }
            RealmResults<RoamingCustomAddress> results1 = realm.S0(RoamingCustomAddress.class).s("testTime", Sort.DESCENDING).i();
            if (results1.size() > 29) {
                results1.c(29);
            }
        });
    }


    /**
     * Unlike the other queries, this one ends in j() rather than i().
     */
    public RealmResults<RoamingCustomAddress> queryRoamingCustomAddressesAsync(RealmChangeListener<RealmResults<RoamingCustomAddress>> listener) {
        RealmResults<RoamingCustomAddress> results = realm.S0(RoamingCustomAddress.class).s("testTime", Sort.DESCENDING).j();
        if (results != null) {
            results.g(listener);
        }
        return results;
    }

    public void deleteRoamingCustomAddressByIp(final String ip) {
        realm.E0(realm -> {
            RealmResults<RoamingCustomAddress> results = realm.S0(RoamingCustomAddress.class).g("ip", ip).i();
            if (results != null) {
                results.b();
            }
        });
    }


    /**
     * Projects are ordered by status descending, and projects with equal status by id descending.
     * The listener is attached to the sorted result, not to the unsorted query it came from.
     */
    public RealmResults<ProjectBean> queryProjectsSorted(RealmChangeListener<RealmResults<ProjectBean>> listener) {
        RealmResults<ProjectBean> projects = realm.S0(ProjectBean.class).i();

        if (projects != null) {
            RealmResults<ProjectBean> projectBeans = projects.f(
                    new String[]{"status", "id"},
                    new Sort[]{Sort.DESCENDING, Sort.DESCENDING}
            );
            projects = projectBeans;
            projects.g(listener);
        }

        return projects;
    }

    public void deleteAllAccessDurations() {
        realm.E0(realm -> {
            RealmResults<AccessDurationInfo> results = realm.S0(AccessDurationInfo.class).i();
            if (results != null) {
                results.b();
            }
        });
    }

    /**
     * The listener is optional here; a null listener is simply not attached.
     */
    public RealmResults<AccessDurationInfo> queryAccessDurations(RealmChangeListener<RealmResults<AccessDurationInfo>> listener) {
        RealmResults<AccessDurationInfo> results = realm.S0(AccessDurationInfo.class).i();
        if (results != null && listener != null) {
            results.g(listener);
        }
        return results;
    }

    public AccessDurationInfo getAccessDuration(long time) {
        return realm.S0(AccessDurationInfo.class).f("start_time", time).k();
    }

    public void saveAccessDuration(final AccessDurationInfo durationInfo) {
        realm.D0(realm -> realm.w0(durationInfo));
    }

    /**
     * Every row whose start_time appears in the given array is matched, so duplicate times in the
     * array make no difference.
     */
    public void deleteAccessDurations(final Long[] time) {
        realm.E0(realm -> {
            RealmResults<AccessDurationInfo> durationInfos = realm.S0(AccessDurationInfo.class).o("start_time", time).i();
            if (durationInfos != null) {
                durationInfos.b();
            }
        });
    }

    public void saveStartupInfo(final StartupInfo startupInfo) {
        realm.D0(realm -> realm.w0(startupInfo));
    }

    public RealmResults<StartupInfo> queryStartupInfos(RealmChangeListener<RealmResults<StartupInfo>> listener) {
        RealmResults<StartupInfo> results = realm.S0(StartupInfo.class).i();
        if (results != null && listener != null) {
            results.g(listener);
        }
        return results;
    }

    public void deleteAllStartupInfos() {
        realm.E0(realm -> {
            RealmResults<StartupInfo> results = realm.S0(StartupInfo.class).i();
            if (results != null) {
                results.b();
            }
        });
    }

    public void deleteStartupInfosByStartTimes(final Long[] startTimes) {
        realm.E0(realm -> {
            RealmResults<StartupInfo> results = realm.S0(StartupInfo.class).o("start_time", startTimes).i();
            if (results != null) {
                results.b();
            }
        });
    }

    /**
     * The stored icons are handled as a whole set: existing rows are processed first, then the
     * given list is written in the same block.
     */
    public void saveDevIcons(final List<DevIconBody> bodies) {
        realm.E0(realm -> {
            RealmResults<DevIconBody> results = realm.S0(DevIconBody.class).i();
            if (results != null)
                results.b();
            realm.x0(bodies);
        });
    }

    public RealmResults<DevIconBody> getDevIcons() {
        return realm.S0(DevIconBody.class).i();
    }

    public void saveDataCenter(DataCenterBean dataCenterBean) {
        realm.D0(realm -> realm.w0(dataCenterBean));
    }

    public DataCenterBean getDataCenter() {
        return realm.S0(DataCenterBean.class).k();
    }

    public DataCenterBean getDataCenterAsync(RealmChangeListener<DataCenterBean> listener) {
        DataCenterBean dataCenterBean = realm.S0(DataCenterBean.class).l();
        if (dataCenterBean != null) {
            dataCenterBean.addChangeListener(listener);

        }
        return dataCenterBean;
    }


    /**
     * The ip is not matched here. The limit of 32 rows is applied to the newest testTime values
     * after the write.
     */
    public void saveTelnetConnectParams(final TelnetConnectParams telnetConnectParams) {
        realm.E0(realm -> {
            realm.w0(telnetConnectParams);
            RealmResults<TelnetConnectParams> results = realm.S0(TelnetConnectParams.class).s("testTime", Sort.DESCENDING).i();
            if (results.size() > 32) {
                results.c(32);
            }
        });
    }

    public RealmResults<TelnetConnectParams> queryTelnetConnectParams() {
        return realm.S0(TelnetConnectParams.class).s("testTime", Sort.DESCENDING).i();
    }


    public void deleteTelnetConnectParamsByPrimaryKey(String ip, int port) {
        String primary = ip + port;
        realm.E0(realm -> {
            RealmResults<TelnetConnectParams> temp = realm.S0(TelnetConnectParams.class).g("primaryKey", primary).i();
            if (temp != null) {
                temp.b();
            }
        });
    }

    public void saveSshConnected(final SSHConnectedDB sshConnectedDB) {
        realm.E0(realm -> {
            realm.w0(sshConnectedDB);
            RealmResults<SSHConnectedDB> results = realm.S0(SSHConnectedDB.class).s("testTime", Sort.DESCENDING).i();
            if (results.size() > 32) {
                results.c(32);
            }
        });
    }

    public RealmResults<SSHConnectedDB> querySshConnected() {
        return realm.S0(SSHConnectedDB.class).s("testTime", Sort.DESCENDING).i();
    }

    /**
     * Builds the key the same way as deleteTelnetConnectParamsByPrimaryKey: the ip text followed
     * by the port.
     */
    public void deleteSshConnectedByPrimaryKey(String ip, int port) {
        String primary = ip + port;
        realm.E0(realm -> {
            RealmResults<SSHConnectedDB> temp = realm.S0(SSHConnectedDB.class).g("primaryKey", primary).i();
            if (temp != null) {
                temp.b();
            }
        });
    }


    public void saveAddressRecord(TracertRecord tracertRecord) {
        realm.E0(realm -> {
            realm.w0(tracertRecord);
            RealmResults<TracertRecord> results = realm.S0(TracertRecord.class).s("testTime", Sort.DESCENDING).i();
            if (results.size() > 32) {
                results.c(32);
            }
        });
    }

    public RealmResults<TracertRecord> queryAddressRecords() {
        return realm.S0(TracertRecord.class).s("testTime", Sort.DESCENDING).i();
    }

    public void deleteAddressRecordByIp(String ip) {
        realm.E0(realm -> {
            RealmResults<TracertRecord> temp = realm.S0(TracertRecord.class).g("ip", ip).i();
            if (temp != null) {
                temp.b();
            }
        });
    }

    /**
     * An empty list returns before the realm is touched at all.
     */
    public void saveGoingOnlineList(final List<GoingOnlineDB> goingOnline) {
        if (goingOnline.isEmpty()) {
            return;
        }

        realm.D0(realm -> realm.x0(goingOnline));
    }

    public RealmResults<GoingOnlineDB> queryGoingOnline(RealmChangeListener<RealmResults<GoingOnlineDB>> listener) {
        RealmResults<GoingOnlineDB> temp = realm.S0(GoingOnlineDB.class).i();
        if (temp != null) {
            temp.g(listener);
        }

        return temp;
    }

    /**
     * The project id comes from PrefsStore, not from a parameter, so the result follows whichever
     * project is stored there at the time of the call.
     */
    public RealmResults<GoingOnlineDB> queryGoingOnlineByProductLib(RealmChangeListener<RealmResults<GoingOnlineDB>> listener) {
        RealmResults<GoingOnlineDB> temp = realm.S0(GoingOnlineDB.class).e("projectId", PrefsStore.getProjectId()).i();
        if (temp != null && listener != null) {
            temp.g(listener);
        }

        return temp;
    }


    public RealmResults<GoingOnlineDB> queryGoingOnlineByProjectId(int projectId, RealmChangeListener<RealmResults<GoingOnlineDB>> listener) {
        RealmResults<GoingOnlineDB> temp = realm.S0(GoingOnlineDB.class).e("projectId", projectId).i();
        if (temp != null && listener != null) {
            temp.g(listener);
        }

        return temp;
    }

    /**
     * Locks on the same class monitor as getInstance. Any exception is logged with the sn and then
     * swallowed, so callers never see a failure.
     */
    public void deleteGoingOnline(GoingOnlineDB goingOnlineDB) {
        try {
            synchronized (LocalDbManager.class) {
                Logger.debug("kami ------------> start Delete sn = " + goingOnlineDB.getSn());
                realm.E0(realm -> {
                    RealmResults<GoingOnlineDB> resultsList = realm.S0(GoingOnlineDB.class).g("sn", goingOnlineDB.getSn()).i();

                    // Each of these checks ends the block early without touching the rows, so only
                    // a non-empty result reaches b().
                    if (resultsList == null) {
                        return;
                    }
                    if (!resultsList.e()) {
                        return;
                    }

                    if (resultsList.isEmpty()) {
                        return;
                    }

                    boolean state = resultsList.b();
                    Logger.debug("kami ------------> delete sn = " + goingOnlineDB.getSn() + " delete state = " + state);
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.debug("kami -----------> delete error sn = " + goingOnlineDB.getSn() + " , error info = " + e.getMessage());
        }

    }

    /**
     * Project data is handled first, then account info, then data center data.
     */
    public void deleteAll() {
        Logger.info("deleteAll");
        deleteAllProjectData();
        deleteAllAccountInfo();
        deleteAllDataCenterData();
    }

    /**
     * The query runs outside the block and the lambda captures its result.
     */
    private void deleteAllAccountInfo() {
        RealmResults<AccountInfoBean> temp = realm.S0(AccountInfoBean.class).i();
        realm.D0(realm -> temp.b());
    }

    /**
     * All three results are captured before the block so that they are processed together in a
     * single call.
     */
    private void deleteAllDataCenterData() {
        RealmResults<DataCenterBean> temp = realm.S0(DataCenterBean.class).i();
        RealmResults<OlUserTypeBean> temp1 = realm.S0(OlUserTypeBean.class).i();
        RealmResults<ProjectTypeBean> temp2 = realm.S0(ProjectTypeBean.class).i();

        realm.D0(realm -> {
            temp.b();
            temp1.b();
            temp2.b();
        });
    }

    private void deleteAllProjectData() {
        RealmResults<ProjectBean> temp = realm.S0(ProjectBean.class).i();
        RealmResults<DeviceNumBean> temp1 = realm.S0(DeviceNumBean.class).i();
        RealmResults<MeshDeviceNumBean> temp2 = realm.S0(MeshDeviceNumBean.class).i();

        realm.D0(realm -> {
            temp.b();
            temp1.b();
            temp2.b();
        });
    }

    public void deleteBridgesByTestTimes(final Long[] times) {
        realm.D0(realm -> {
            RealmResults<BridgeDB> results = realm.S0(BridgeDB.class).o("testTime", times).i();

            if (results != null) {
                results.b();
            }
        });

    }

    /**
     * Bridge and PoE records allow 100 rows; location and roaming records allow 1000.
     */
    public void saveBridge(final BridgeDB bridgeDB) {
        realm.D0(realm -> {
            realm.w0(bridgeDB);
            RealmResults<BridgeDB> results = realm.S0(BridgeDB.class).s("testTime", Sort.DESCENDING).i();
            if (results.size() > 100) {
                results.c(100);
            }
        });
    }

    public RealmResults<BridgeDB> queryBridges(final RealmChangeListener<RealmResults<BridgeDB>> listener) {
        RealmResults<BridgeDB> results = realm.S0(BridgeDB.class).s("testTime", Sort.DESCENDING).i();
        if (results != null) {
            results.g(listener);
        }
        return results;
    }


    public void saveLocationRecord(final LocationRecord locationRecord) {
        realm.D0(realm -> {
            realm.w0(locationRecord);
            RealmResults<LocationRecord> results = realm.S0(LocationRecord.class).s("testTime", Sort.DESCENDING).i();
            if (results.size() > 1000) {
                results.c(1000);
            }
        });
    }

    public RealmResults<LocationRecord> queryLocationRecords(RealmChangeListener<RealmResults<LocationRecord>> listener) {
        RealmResults<LocationRecord> results = realm.S0(LocationRecord.class).s("testTime", Sort.DESCENDING).i();
        if (results != null) {
            results.g(listener);
        }
        return results;

    }

    /**
     * Only the first row with this testTime is changed; if no row has that testTime, nothing
     * happens.
     */
    public void setLocationByTestTime(final long testTime, final String location) {
        realm.D0(realm -> {
            LocationRecord record = realm.S0(LocationRecord.class).f("testTime", testTime).k();

            if (record != null) {
                record.setLocation(location);
            }
        });
    }

    /**
     * Despite the name, this method matches LocationRecord rows by testTime.
     */
    public void deleteGoingOnlineByTestTime(final long testTime) {
        realm.D0(realm -> {
            RealmResults<LocationRecord> results = realm.S0(LocationRecord.class).f("testTime", testTime).i();
            if (results != null) {
                results.b();
            }
        });
    }

    public void deleteAllLocationRecords() {
        realm.D0(realm -> {
            RealmResults<LocationRecord> results = realm.S0(LocationRecord.class).i();
            if (results != null) {
                results.b();
            }
        });

    }

    /**
     * The edited row is written again after its title is set.
     */
    public void setPoeTitle(final long testTime, final String title) {
        realm.D0(realm -> {
            PoeDB poe = realm.S0(PoeDB.class).f("testTime", testTime).k();
            if (poe != null) {
                poe.setTitle(title);
                realm.w0(poe);
            }
        });
    }

    public void savePoe(final PoeDB poeDB) {
        realm.D0(realm -> {
            realm.w0(poeDB);
            RealmResults<PoeDB> results = realm.S0(PoeDB.class).s("testTime", Sort.DESCENDING).i();

            if (results.size() > 100) {
                results.c(100);
            }
        });
    }

    public RealmResults<PoeDB> queryPoes(RealmChangeListener<RealmResults<PoeDB>> listener) {
        RealmResults<PoeDB> temp = realm.S0(PoeDB.class).s("testTime", Sort.DESCENDING).i();
        if (temp != null) {
            temp.g(listener);
        }

        return temp;
    }


    public void deletePoeByTestTimes(final Long[] testTimes) {
        realm.D0(realm -> {
            RealmResults<PoeDB> results = realm.S0(PoeDB.class).o("testTime", testTimes).i();

            if (results != null) {
                results.b();
            }
        });

    }

    public void deleteAllPoe() {
        realm.D0(realm -> {
            RealmResults<PoeDB> results = realm.S0(PoeDB.class).i();
            if (results != null) {
                results.b();
            }
        });
    }

    public void setRoamingLocation(final long testTime, final String location) {
        realm.D0(realm -> {
            RoamingDB roamingDB = realm.S0(RoamingDB.class).f("testTime", testTime).k();
            if (roamingDB != null) {
                roamingDB.setLocation(location);
            }
        });
    }

    public void saveRoamingDB(final RoamingDB roamingDB) {
        realm.D0(realm -> {
            realm.w0(roamingDB);
            RealmResults<RoamingDB> results = realm.S0(RoamingDB.class).s("testTime", Sort.DESCENDING).i();

            if (results.size() > 1000) {
                results.c(1000);
            }
        });
    }

    public RealmResults<RoamingDB> queryRoamingDBAsync(RealmChangeListener<RealmResults<RoamingDB>> listener) {
        RealmResults<RoamingDB> results = realm.S0(RoamingDB.class).s("testTime", Sort.DESCENDING).i();

        if (results != null) {
            results.g(listener);
        }

        return results;
    }


    public void deleteRoamingDBByTestTime(final long testTime) {
        realm.D0(realm -> {
            RealmResults<RoamingDB> results = realm.S0(RoamingDB.class).f("testTime", testTime).i();

            if (results != null) {
                results.b();
            }
        });

    }

    public void deleteAllRoamingDB() {
        realm.D0(realm -> {
            RealmResults<RoamingDB> results = realm.S0(RoamingDB.class).i();
            if (results != null) {
                results.b();
            }
        });

    }


    public void saveAccountInfo(final AccountInfoBean accountInfoBean) {
        realm.E0(realm -> realm.w0(accountInfoBean));
    }

    /**
     * The listener is attached to the stored row, while the caller receives the result of s0 on
     * that row. The method returns null when no account row exists.
     */
    public AccountInfoBean getAccountInfo(RealmChangeListener<AccountInfoBean> listener) {
        AccountInfoBean accountInfoBean = realm.S0(AccountInfoBean.class).k();
        if (accountInfoBean != null) {
            accountInfoBean.addChangeListener(listener);
            return realm.s0(accountInfoBean);
        }

        return null;
    }

    /**
     * Each account setter edits only the first AccountInfoBean row and does nothing when none
     * exists.
     */
    public void setAccountNick(final String nick) {
        realm.E0(realm -> {
            AccountInfoBean temp = realm.S0(AccountInfoBean.class).k();

            if (temp != null) {
                temp.setNick(nick);
            }
        });
    }

    public void setAccountCompanyName(final String companyName, final int flag) {
        realm.E0(realm -> {
            AccountInfoBean temp = realm.S0(AccountInfoBean.class).k();

            if (temp != null) {
                temp.setCompany_name(companyName);
                temp.setName_upd_flag(flag);
            }
        });
    }

    public void setAccountAddress(final String address, final int flag) {
        realm.E0(realm -> {
            AccountInfoBean temp = realm.S0(AccountInfoBean.class).k();

            if (temp != null) {
                temp.setAddress(address);
                temp.setLoc_upd_flag(flag);
            }
        });
    }

    public void setAccountIcon(final String icon) {
        realm.E0(realm -> {
            AccountInfoBean temp = realm.S0(AccountInfoBean.class).k();

            if (temp != null) {
                temp.setIcon(icon);
            }
        });
    }

    public void setBridgeTitle(final long testTime, final String title) {
        realm.D0(realm -> {
            BridgeDB bridgeDB = realm.S0(BridgeDB.class).f("testTime", testTime).k();

            if (bridgeDB != null) {
                bridgeDB.setTitle(title);
                realm.w0(bridgeDB);
            }
        });
    }

    public void deleteAllBridges() {
        realm.D0(realm -> {
            RealmResults<BridgeDB> results = realm.S0(BridgeDB.class).i();
            if (results != null) {
                results.b();
            }
        });

    }


    public ProjectBean getProject(int id) {
        return realm.S0(ProjectBean.class).e("id", id).k();
    }

    public void setProjectName(final int projectId, final String projectName) {
        realm.D0(realm -> {
            ProjectBean projectBean = realm.S0(ProjectBean.class).e("id", projectId).k();

            if (projectBean != null) {
                projectBean.setProject_name(projectName);
            }
        });
    }

    public void setProjectType(final int projectId, final String typeName, final int typeFlag) {
        realm.D0(realm -> {
            ProjectBean projectBean = realm.S0(ProjectBean.class).e("id", projectId).k();
            if (projectBean != null) {
                projectBean.setType(typeName);
                projectBean.setType_flag(typeFlag);
            }
        });
    }

    public void deleteProject(int projectId) {
        realm.D0(realm -> {
            ProjectBean projectBean = realm.S0(ProjectBean.class).e("id", projectId).k();
            if (projectBean != null) {
                projectBean.deleteFromRealm();
            }
        });
    }

    public void deleteProjectsByIds(final Integer[] ids) {
        realm.D0(realm -> {
            RealmResults<ProjectBean> results = realm.S0(ProjectBean.class).n("id", ids).i();

            if (results != null) {
                results.b();
            }
        });
    }

    /**
     * The given list is written first so that every id in it has a stored row before the match
     * runs.
     */
    public void deleteProjects(final List<ProjectBean> list) {
        realm.D0(realm -> {
            realm.x0(list);
            // The ids are taken in list order; Integer boxing lets them go into the in-style
            // match.
            Integer[] ids = new Integer[list.size()];

            for (int i = 0; i < list.size(); i++) {
                ids[i] = list.get(i).getId();
            }

            RealmResults<ProjectBean> results = realm.S0(ProjectBean.class).r().n("id", ids).i();

            // remove the device counts attached to each matched project before deleting the projects
            for (int i = 0; i < results.size(); i++) {
                // requireNonNull throws if an entry in the results is null, which aborts the rest
                // of the block.
                DeviceNumBean devNum = Objects.requireNonNull(results.get(i)).getDev_num();
                if (devNum != null) {
                    devNum.deleteFromRealm();
                }
                MeshDeviceNumBean meshNum = Objects.requireNonNull(results.get(i)).getMesh_num();
                if (meshNum != null) {
                    meshNum.deleteFromRealm();
                }
            }
            results.b();
        });


    }

    public String getProductLib() {
        ProductLibDao libDao = realm.S0(ProductLibDao.class).k();

        if (libDao != null) {
            return libDao.realmGet$product_lib();
        }
        return "";
    }

    public void setProductLib(String productLib) {
        ProductLibDao productLibDao = new ProductLibDao();
        productLibDao.realmSet$product_lib(productLib);

        realm.E0(realm -> realm.w0(productLibDao));
    }

    /**
     * Stored commands come back ordered by id ascending.
     */
    public RealmResults<QuickCmdDB> getQuickCmds() {
        RealmResults<QuickCmdDB> temp = realm.S0(QuickCmdDB.class).s("id", Sort.ASCENDING).i();

        // seed the default commands when none are stored yet
        if (temp == null || temp.size() == 0) {

            Logger.dump(temp);
            // This path calls the realm methods directly rather than going through a lambda like
            // the other writes.
            realm.b();
            realm.P0(createDefaultQuickCmds());
            realm.w();
            // The result returned after seeding is not sorted by id, unlike the query at the top
            // of the method.
            return realm.S0(QuickCmdDB.class).i();
        }

        return temp;

    }

    public void saveQuickCmd(QuickCmdDB quickCmdDB) {
        realm.D0(realm -> realm.w0(quickCmdDB));
    }

    /**
     * Copies the name, command, checked flag and imp-enter flag onto the stored row with the same
     * id. Other fields keep their stored values, and an unknown id changes nothing.
     */
    public void updateQuickCmd(QuickCmdDB quickCmdDB) {
        realm.D0(realm -> {
            QuickCmdDB temp = realm.S0(QuickCmdDB.class).f("id", quickCmdDB.getId()).k();
            if (temp != null) {
                temp.realmSet$cmdName(quickCmdDB.realmGet$cmdName());
                temp.realmSet$cmd(quickCmdDB.realmGet$cmd());
                temp.realmSet$isChecked(quickCmdDB.realmGet$isChecked());
                temp.setImpEnter(quickCmdDB.isImpEnter());
            }
        });
    }

    public void deleteQuickCmd(long id) {
        realm.D0(realm -> {
            QuickCmdDB temp = realm.S0(QuickCmdDB.class).f("id", id).k();
            if (temp != null) {
                temp.deleteFromRealm();
            }
        });
    }

    /**
     * The ids of the given list are collected after it is written and then used in a match on the
     * id field.
     */
    public void saveQuickCmds(List<QuickCmdDB> list) {
        realm.E0(realm -> {
            realm.x0(list);

            Long[] ids = new Long[list.size()];
            for (int i = 0; i < list.size(); i++) {
                ids[i] = list.get(i).getId();
            }
            realm.S0(QuickCmdDB.class).r().o("id", ids).i().b();
        });
    }
}
