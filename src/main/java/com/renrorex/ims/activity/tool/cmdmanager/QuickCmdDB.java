/*
 * A quick command stored by Realm and also Serializable, holding a display name, the command text,
 * an id, a checked flag, a custom-command flag and whether Enter is appended. Every constructor
 * first seeds id from the current time in milliseconds and sets all three flags to true, then
 * applies its arguments through the realmSet$ accessors, so an argument always wins over the
 * default. deepCopy feeds the current values into the six-argument constructor, and getCmdType
 * maps the command text to a small type code.
 */
package com.renrorex.ims.activity.tool.cmdmanager;

import io.realm.RealmObject;
import io.realm.com_renrorex_ims_activity_tool_cmdmanager_QuickCmdDBRealmProxyInterface;

import java.io.Serializable;

/**
 *
 * 快捷指令
 */
public class QuickCmdDB extends RealmObject implements Serializable, com_renrorex_ims_activity_tool_cmdmanager_QuickCmdDBRealmProxyInterface {
    /**
     * Public like cmdName and cmd, so callers can read it directly as well as through
     * realmGet$isChecked.
     */
    public boolean isChecked;
    private long id;
    // 快捷命令名称
    public String cmdName;
    // 快捷命令内容
    public String cmd;
    // 是否是用户自定义指令
    private boolean isCustomCmd;
    // 是否自动增加enter指令
    private boolean isImpEnter;

    public QuickCmdDB() {
        this.id = System.currentTimeMillis();
        isChecked = true;
        isCustomCmd = true;
        isImpEnter = true;
    }

    public QuickCmdDB(String cmdName, String cmd, boolean impEnter) {
        this.id = System.currentTimeMillis();
        isChecked = true;
        isCustomCmd = true;
        isImpEnter = true;
        // Runs after the defaults, so impEnter replaces the true written above; for example new
        // QuickCmdDB("copy", "ctrl+c", false) ends with isImpEnter false while isChecked and
        // isCustomCmd stay true.
        realmSet$cmdName(cmdName);
        realmSet$cmd(cmd);
        realmSet$isImpEnter(impEnter);
    }


    public QuickCmdDB(String cmdName, String cmd, boolean impEnter, boolean isChecked) {
        this.id = System.currentTimeMillis();
        // The parameter shadows the field, so this. is needed here; the default is then replaced
        // by the argument on the last line.
        this.isChecked = true;
        isCustomCmd = true;
        isImpEnter = true;
        realmSet$cmdName(cmdName);
        realmSet$cmd(cmd);
        realmSet$isImpEnter(impEnter);
        realmSet$isChecked(isChecked);
    }

    /**
     * 此构造方法提供给deepcopy进行深拷贝时使用
     */
    public QuickCmdDB(String cmdName, String cmd, long id, Boolean isChecked, Boolean isCustomCmd, Boolean impEnter) {
        // The time-based id and the true flags are placeholders that the realmSet$ calls below
        // overwrite. The Boolean parameters are unboxed on those calls, so a null argument throws
        // NullPointerException.
        this.id = System.currentTimeMillis();
        this.isChecked = true;
        this.isCustomCmd = true;
        isImpEnter = true;
        realmSet$cmdName(cmdName);
        realmSet$cmd(cmd);
        realmSet$id(id);
        realmSet$isChecked(isChecked);
        realmSet$isCustomCmd(isCustomCmd);
        realmSet$isImpEnter(impEnter);
    }

    /**
     * @description 复制对象深拷贝
     */
    public QuickCmdDB deepCopy() {
        // Passes all six values, including id, so the copy keeps the source's id instead of a new
        // timestamp. The primitive getters box to non-null Booleans, so the unboxing in that
        // constructor cannot fail from here.
        return new QuickCmdDB(realmGet$cmdName(), realmGet$cmd(), realmGet$id(), realmGet$isChecked(), realmGet$isCustomCmd(), realmGet$isImpEnter());
    }


    /**
     * @description ctrl+c 为0  ctrl+v为1
     */
    public int getCmdType() {
        // Lower-casing first lets "Ctrl+V" or "CTRL+V" match as 1. Any other text gives -1, and a
        // null cmd throws NullPointerException.
        switch (realmGet$cmd().toLowerCase()){
            case "ctrl+c":
                return 0;
            case "ctrl+v":
                return 1;
            default:
                return -1;

        }
    }

    public long getId() {
        return realmGet$id();
    }

    public boolean isCustomCmd() {
        return realmGet$isCustomCmd();
    }

    public boolean isImpEnter() {
        return realmGet$isImpEnter();
    }

    public void setImpEnter(boolean impEnter) {
        realmSet$isImpEnter(impEnter);
    }

    /**
     * These accessors read and write the fields directly; the constructors, deepCopy and the
     * public getters all go through them.
     */
    @Override
    public String realmGet$cmd() {
        return cmd;
    }

    @Override
    public String realmGet$cmdName() {
        return cmdName;
    }

    @Override
    public long realmGet$id() {
        return id;
    }

    @Override
    public boolean realmGet$isChecked() {
        return isChecked;
    }

    @Override
    public boolean realmGet$isCustomCmd() {
        return isCustomCmd;
    }

    @Override
    public boolean realmGet$isImpEnter() {
        return isImpEnter;
    }

    @Override
    public void realmSet$cmd(String cmd) {
        this.cmd = cmd;
    }

    @Override
    public void realmSet$cmdName(String cmdName) {
        this.cmdName = cmdName;
    }

    @Override
    public void realmSet$id(long id) {
        this.id = id;
    }

    @Override
    public void realmSet$isChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    @Override
    public void realmSet$isCustomCmd(boolean isCustomCmd) {
        this.isCustomCmd = isCustomCmd;
    }

    @Override
    public void realmSet$isImpEnter(boolean isImpEnter) {
        this.isImpEnter = isImpEnter;
    }
}
