/*
 * Holds the app's startup-task metadata as static state: a name-keyed map of InitTaskInfo entries,
 * a list of delayed tasks gathered from a fixed set of generated DelayTaskCollector classes, and
 * two LinkedLists of TaskEntry objects. Each getter fills its data lazily on first use.
 * getTaskInfoMap rebuilds the map whenever it is empty. getDelayTasks has every collector append
 * into one shared list, once. The queue getters return the same two lists every time. Callers
 * receive the stored collections themselves, so a change one caller makes is seen by every later
 * caller.
 */
package com.bytedance.lego.init;

import com.bytedance.lego.init.generate.DelayTaskCollector__account_impl;
import com.bytedance.lego.init.generate.DelayTaskCollector__app;
import com.bytedance.lego.init.generate.DelayTaskCollector__er_live_api;
import com.bytedance.lego.init.generate.DelayTaskCollector__hotfix;
import com.bytedance.lego.init.generate.DelayTaskCollector__ttwebview;
import com.bytedance.lego.init.generate.DelayTaskCollector__websocket;
import com.bytedance.lego.init.generate.DelayTaskCollector__webview;
import com.bytedance.lego.init.model.DelayTaskInfo;
import com.bytedance.lego.init.model.FeedShowTaskInfo;
import com.bytedance.lego.init.model.InitTaskInfo;
import com.bytedance.lego.init.model.TaskEntry;
import com.bytedance.lego.init.model.TaskGroupInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Every member is static, so the class works as one process-wide registry that is used without
 * creating instances; its state is reset only through initTaskInfoMap, initCollectors and
 * clearTaskQueues.
 */
public class TaskRegistry {
    private static final List<Object> sObjectBuffer = new ArrayList<>();
    /**
     * initCollectors fills this with seven generated collectors. Their order here is the order in
     * which getDelayTasks asks them to append, so it decides where each collector's tasks sit in
     * the shared list.
     */
    private static final List<DelayTaskCollector> sCollectors = new ArrayList<>();
    private static final List<Object> sObjectCache = new ArrayList<>();
    private static List<TaskGroupInfo> sTaskGroups = null;
    private static List<DelayTaskInfo> sDelayTasks = null;
    private static List<FeedShowTaskInfo> sFeedShowTasks = null;
    /**
     * Keyed by task name; in every entry built below the key equals the first constructor
     * argument, so looking up the name stored inside an entry finds that same entry. An empty map
     * is the signal for getTaskInfoMap to rebuild it.
     */
    private static final Map<String, InitTaskInfo> sTaskInfoMap = new HashMap<>();
    /**
     * Handed out directly by getQueuedTasks; the shown code never assigns a new list here, it only
     * empties it through clearTaskQueues, so a reference a caller kept earlier still points at the
     * live queue.
     */
    private static List<TaskEntry> sTaskQueue = new LinkedList<>();
    /**
     * Handed out directly by getBufferedTasks under the same rules as the queue above; in the
     * shown code the two lists are always tested and cleared together.
     */
    private static List<TaskEntry> sTaskBuffer = new LinkedList<>();

    /**
     * Fills the collector list on first use. The test is emptiness rather than a flag, so if the
     * list were ever emptied it would be refilled on the next call, and because initCollectors
     * clears before adding, a refill never duplicates collectors.
     */
    private static List<DelayTaskCollector> getCollectors() {
        if (sCollectors.isEmpty()) {
            initCollectors();
        }
        return sCollectors;
    }
    /**
     * Returns the live map, building it on the first call. Because the check is isEmpty, a caller
     * that clears the map gets a freshly rebuilt one on its next call, while a caller that removes
     * only some entries keeps the reduced map, since nothing here notices a partial removal.
     */
    public static Map<String, InitTaskInfo> getTaskInfoMap() {
        if (sTaskInfoMap.isEmpty()) {
            initTaskInfoMap();
        }
        return sTaskInfoMap;
    }

    /**
     * Builds the delayed-task list once. The field is set to a new list before the collectors run,
     * so after the first call it is non-null even if no collector added anything, and later calls
     * return that same list, empty or not, without asking the collectors again. Calling
     * initCollectors afterward does not refresh it.
     */
    public static List<DelayTaskInfo> getDelayTasks() {
        if (sDelayTasks == null) {
            sDelayTasks = new ArrayList<>();
            // Each collector appends into the one list in collector order; for example, tasks from
            // DelayTaskCollector__app come before those from DelayTaskCollector__ttwebview. If a
            // collector throws, sDelayTasks is already assigned, so later calls get whatever was
            // appended before the failure.
            for (DelayTaskCollector delayTaskCollector : getCollectors()) {
                delayTaskCollector.collectDelayTasks(sDelayTasks);
            }
        }
        return sDelayTasks;
    }

    /**
     * Returns the registry's own buffer list, not a copy, so callers add and remove TaskEntry
     * objects on shared state. The emptiness test covers both lists, so a non-empty queue leaves
     * the buffer untouched here as well.
     */
    public static List<TaskEntry> getBufferedTasks() {
        if (sTaskBuffer.isEmpty() && sTaskQueue.isEmpty()) {
            clearTaskQueues();
        }
        return sTaskBuffer;
    }

    /**
     * Returns the live queue list under the same test as getBufferedTasks. Both getters look at
     * the same two lists, so neither one can clear a list the other still holds entries in.
     */
    public static List<TaskEntry> getQueuedTasks() {
        if (sTaskBuffer.isEmpty() && sTaskQueue.isEmpty()) {
            clearTaskQueues();
        }
        return sTaskQueue;
    }

    /**
     * Fills the map with one InitTaskInfo per task name. Each block follows the same shape: four
     * fresh lists, names added to depends, deviates and preDepends, a single process tag of "main"
     * or "all", and then a put. The put passes the name, a boolean, a float, and the lists in the
     * order processes, depends, deviates, preDepends. The last argument is either
     * "init_shceduler_internal_task" or a class name under com.ss.android.init.tasks. In every
     * block here, deviates and preDepends receive the same names in the same order.
     */
    static void initTaskInfoMap() {
        // Clearing first makes a repeated call replace the map's contents rather than merge into
        // them. Without it, put would still keep one entry per name, but entries for names later
        // removed from this method would linger.
        sTaskInfoMap.clear();
        List<String> depends;
        List<String> deviates;
        List<String> preDepends;
        List<String> processes;
        // Fresh lists for every entry mean no two InitTaskInfo objects are handed the same list
        // object, so names added for one task cannot show up in another task's lists through a
        // shared reference.
        depends = new ArrayList<>();
        deviates = new ArrayList<>();
        preDepends = new ArrayList<>();
        processes = new ArrayList<>();
        // Names in these lists are other keys of this map, and links are written from both ends.
        // For example, MAIN_ONRESUME2SUPER_START depends on MAIN_ONRESUME2SUPER_END, and the
        // MAIN_ONRESUME2SUPER_END entry lists MAIN_ONRESUME2SUPER_START in its preDepends. Editing
        // one side leaves the other as it was unless it is edited too.
        depends.add("MAIN_ONRESUME2SUPER_END");
        deviates.add("MAIN_SUPER2ONCREATEEND_END");
        preDepends.add("MAIN_SUPER2ONCREATEEND_END");
        processes.add("main");
        // Every marker entry, meaning one whose last argument is "init_shceduler_internal_task",
        // passes true as the second argument. Entries naming a task class pass either value: false
        // for WsChannelInitTask, true for GodzillaInitTask.
        sTaskInfoMap.put("MAIN_ONRESUME2SUPER_START", new InitTaskInfo("MAIN_ONRESUME2SUPER_START",   true,    7.4975123f,  processes,  depends,  deviates,  preDepends,  "init_shceduler_internal_task" ));
        depends = new ArrayList<>();
        deviates = new ArrayList<>();
        preDepends = new ArrayList<>();
        processes = new ArrayList<>();
        depends.add("APP_ONCREATE2SUPER_END");
        deviates.add("APP_ONCREATE2SUPER_START");
        preDepends.add("APP_ONCREATE2SUPER_START");
        processes.add("main");
        // WsChannelInitTask is tied to markers on both sides. It depends on
        // APP_ONCREATE2SUPER_END, which lists it in preDepends. It lists APP_ONCREATE2SUPER_START
        // in preDepends, and that marker names it in depends.
        sTaskInfoMap.put("WsChannelInitTask", new InitTaskInfo("WsChannelInitTask",   false,    217.49751f,  processes,  depends,  deviates,  preDepends,  "com.ss.android.init.tasks.WsChannelInitTask" ));
        depends = new ArrayList<>();
        deviates = new ArrayList<>();
        preDepends = new ArrayList<>();
        processes = new ArrayList<>();
        depends.add("MAIN_ONRESUME2SUPER_START");
        deviates.add("MAIN_SUPER2ONCREATEEND_START");
        preDepends.add("MAIN_SUPER2ONCREATEEND_START");
        processes.add("main");
        sTaskInfoMap.put("MAIN_SUPER2ONCREATEEND_END", new InitTaskInfo("MAIN_SUPER2ONCREATEEND_END",   true,    8.497513f,  processes,  depends,  deviates,  preDepends,  "init_shceduler_internal_task" ));
        depends = new ArrayList<>();
        deviates = new ArrayList<>();
        preDepends = new ArrayList<>();
        processes = new ArrayList<>();
        depends.add("SPLASH_ONCREATE2SUPER_END");
        depends.add("ValueAnimatorInitTask");
        deviates.add("APP_SUPER2ONCREATEEND_END");
        preDepends.add("APP_SUPER2ONCREATEEND_END");
        processes.add("main");
        // Besides the next marker, this marker's depends names ValueAnimatorInitTask. That entry
        // has an empty depends list and this marker as its only preDepends.
        sTaskInfoMap.put("SPLASH_ONCREATE2SUPER_START", new InitTaskInfo("SPLASH_ONCREATE2SUPER_START",   true,    20.497513f,  processes,  depends,  deviates,  preDepends,  "init_shceduler_internal_task" ));
        depends = new ArrayList<>();
        deviates = new ArrayList<>();
        preDepends = new ArrayList<>();
        processes = new ArrayList<>();
        depends.add("APP_SUPER2ATTACHBASEEND_END");
        deviates.add("APP_SUPER2ATTACHBASEEND_START");
        preDepends.add("APP_SUPER2ATTACHBASEEND_START");
        processes.add("all");
        // GodzillaInitTask and RxJavaInitTask are built alike apart from name and class. Both
        // depend on APP_SUPER2ATTACHBASEEND_END, list APP_SUPER2ATTACHBASEEND_START in preDepends,
        // use the "all" tag, and pass true with 837.4975.
        sTaskInfoMap.put("GodzillaInitTask", new InitTaskInfo("GodzillaInitTask",   true,    837.4975f,  processes,  depends,  deviates,  preDepends,  "com.ss.android.init.tasks.GodzillaInitTask" ));
        depends = new ArrayList<>();
        deviates = new ArrayList<>();
        preDepends = new ArrayList<>();
        processes = new ArrayList<>();
        depends.add("APP_ONCREATE2SUPER_START");
        deviates.add("APP_SUPER2ATTACHBASEEND_START");
        deviates.add("StoreInitTask");
        deviates.add("GodzillaInitTask");
        deviates.add("RxJavaInitTask");
        preDepends.add("APP_SUPER2ATTACHBASEEND_START");
        preDepends.add("StoreInitTask");
        preDepends.add("GodzillaInitTask");
        preDepends.add("RxJavaInitTask");
        processes.add("all");
        // This marker's preDepends holds the marker before it plus StoreInitTask, GodzillaInitTask
        // and RxJavaInitTask. Each of those three names this marker in its own depends list, so
        // the link is recorded on both ends.
        sTaskInfoMap.put("APP_SUPER2ATTACHBASEEND_END", new InitTaskInfo("APP_SUPER2ATTACHBASEEND_END",   true,    836.4975f,  processes,  depends,  deviates,  preDepends,  "init_shceduler_internal_task" ));
        depends = new ArrayList<>();
        deviates = new ArrayList<>();
        preDepends = new ArrayList<>();
        processes = new ArrayList<>();
        depends.add("APP_ATTACHBASE2SUPER_END");
        depends.add("StoreInitTask");
        depends.add("TTNetInitTask");
        depends.add("ThreadPoolInitTask");
        depends.add("RpcInitTask");
        depends.add("PrivacyAnchorTask");
        depends.add("SafeModeInitTask");
        processes.add("all");
        // This is the only entry whose preDepends is empty. Following depends links from here
        // passes through every marker, first the APP ones, then SPLASH, then MAIN, and ends at
        // MAIN_SUPER2ONRESUMEEND_END. Along that chain the float falls at each step, from
        // 3608.4976 here to 2563.4976 next, down to 1.4975125 at the end.
        sTaskInfoMap.put("APP_ATTACHBASE2SUPER_START", new InitTaskInfo("APP_ATTACHBASE2SUPER_START",   true,    3608.4976f,  processes,  depends,  deviates,  preDepends,  "init_shceduler_internal_task" ));
        depends = new ArrayList<>();
        deviates = new ArrayList<>();
        preDepends = new ArrayList<>();
        processes = new ArrayList<>();
        depends.add("SPLASH_SUPER2ONCREATEEND_START");
        deviates.add("SPLASH_ONCREATE2SUPER_START");
        preDepends.add("SPLASH_ONCREATE2SUPER_START");
        processes.add("main");
        // Each SPLASH and MAIN marker has exactly one other marker in depends and one in
        // preDepends. Here SPLASH_ONCREATE2SUPER_END sits between SPLASH_ONCREATE2SUPER_START and
        // SPLASH_SUPER2ONCREATEEND_START.
        sTaskInfoMap.put("SPLASH_ONCREATE2SUPER_END", new InitTaskInfo("SPLASH_ONCREATE2SUPER_END",   true,    18.497513f,  processes,  depends,  deviates,  preDepends,  "init_shceduler_internal_task" ));
        depends = new ArrayList<>();
        deviates = new ArrayList<>();
        preDepends = new ArrayList<>();
        processes = new ArrayList<>();
        depends.add("SPLASH_SUPER2ONCREATEEND_END");
        deviates.add("SPLASH_ONCREATE2SUPER_END");
        preDepends.add("SPLASH_ONCREATE2SUPER_END");
        processes.add("main");
        sTaskInfoMap.put("SPLASH_SUPER2ONCREATEEND_START", new InitTaskInfo("SPLASH_SUPER2ONCREATEEND_START",   true,    17.497513f,  processes,  depends,  deviates,  preDepends,  "init_shceduler_internal_task" ));
        depends = new ArrayList<>();
        deviates = new ArrayList<>();
        preDepends = new ArrayList<>();
        processes = new ArrayList<>();
        depends.add("RpcInitTask");
        depends.add("APP_SUPER2ONCREATEEND_END");
        deviates.add("APP_ATTACHBASE2SUPER_START");
        deviates.add("CookieInitTask");
        preDepends.add("APP_ATTACHBASE2SUPER_START");
        preDepends.add("CookieInitTask");
        processes.add("all");
        // TTNetInitTask depends on RpcInitTask, and RpcInitTask lists TTNetInitTask in preDepends.
        // CookieInitTask, which is in TTNet's preDepends, likewise names TTNetInitTask in its
        // depends.
        sTaskInfoMap.put("TTNetInitTask", new InitTaskInfo("TTNetInitTask",   false,    46.502487f,  processes,  depends,  deviates,  preDepends,  "com.ss.android.init.tasks.TTNetInitTask" ));
        depends = new ArrayList<>();
        deviates = new ArrayList<>();
        preDepends = new ArrayList<>();
        processes = new ArrayList<>();
        depends.add("APP_SUPER2ONCREATEEND_END");
        depends.add("SlardarInitTask");
        deviates.add("APP_ONCREATE2SUPER_START");
        deviates.add("StoreInitTask");
        preDepends.add("APP_ONCREATE2SUPER_START");
        preDepends.add("StoreInitTask");
        processes.add("all");
        // PushInitTask depends on SlardarInitTask, which lists PushInitTask in preDepends.
        // StoreInitTask, in Push's preDepends, names PushInitTask in its depends.
        sTaskInfoMap.put("PushInitTask", new InitTaskInfo("PushInitTask",   false,    34.497513f,  processes,  depends,  deviates,  preDepends,  "com.ss.android.init.tasks.PushInitTask" ));
        depends = new ArrayList<>();
        deviates = new ArrayList<>();
        preDepends = new ArrayList<>();
        processes = new ArrayList<>();
        depends.add("JatoInitTask");
        depends.add("RecorderInitTask");
        depends.add("MAIN_SUPER2ONRESUMEEND_END");
        deviates.add("MAIN_ONRESUME2SUPER_END");
        preDepends.add("MAIN_ONRESUME2SUPER_END");
        processes.add("main");
        // Alongside the final marker, this marker's depends names JatoInitTask and
        // RecorderInitTask. Both of those list this marker in preDepends, and JatoInitTask also
        // appears in the final marker's preDepends.
        sTaskInfoMap.put("MAIN_SUPER2ONRESUMEEND_START", new InitTaskInfo("MAIN_SUPER2ONRESUMEEND_START",   true,    5.4975123f,  processes,  depends,  deviates,  preDepends,  "init_shceduler_internal_task" ));
        depends = new ArrayList<>();
        deviates = new ArrayList<>();
        preDepends = new ArrayList<>();
        processes = new ArrayList<>();
        depends.add("APP_SUPER2ATTACHBASEEND_END");
        depends.add("PushInitTask");
        depends.add("AlogInitTask");
        depends.add("PrivacyAnchorTask");
        deviates.add("APP_ATTACHBASE2SUPER_START");
        preDepends.add("APP_ATTACHBASE2SUPER_START");
        processes.add("all");
        // At 912.4975, StoreInitTask passes the largest float among entries that name a task
        // class. Its depends mixes a marker with PushInitTask, AlogInitTask and PrivacyAnchorTask,
        // and each of those lists StoreInitTask in preDepends.
        sTaskInfoMap.put("StoreInitTask", new InitTaskInfo("StoreInitTask",   false,    912.4975f,  processes,  depends,  deviates,  preDepends,  "com.ss.android.init.tasks.StoreInitTask" ));
        depends = new ArrayList<>();
        deviates = new ArrayList<>();
        preDepends = new ArrayList<>();
        processes = new ArrayList<>();
        depends.add("APP_SUPER2ONCREATEEND_END");
        depends.add("PrivacyAnchorTask");
        deviates.add("APP_SUPER2ATTACHBASEEND_START");
        preDepends.add("APP_SUPER2ATTACHBASEEND_START");
        processes.add("all");
        // EventBusInitTask is linked through PrivacyAnchorTask: it names that task in depends, and
        // PrivacyAnchorTask lists EventBusInitTask in preDepends.
        sTaskInfoMap.put("EventBusInitTask", new InitTaskInfo("EventBusInitTask",   false,    39.497513f,  processes,  depends,  deviates,  preDepends,  "com.ss.android.init.tasks.EventBusInitTask" ));
        depends = new ArrayList<>();
        deviates = new ArrayList<>();
        preDepends = new ArrayList<>();
        processes = new ArrayList<>();
        depends.add("MAIN_SUPER2ONRESUMEEND_START");
        deviates.add("MAIN_ONRESUME2SUPER_START");
        preDepends.add("MAIN_ONRESUME2SUPER_START");
        processes.add("main");
        sTaskInfoMap.put("MAIN_ONRESUME2SUPER_END", new InitTaskInfo("MAIN_ONRESUME2SUPER_END",   true,    6.4975123f,  processes,  depends,  deviates,  preDepends,  "init_shceduler_internal_task" ));
        depends = new ArrayList<>();
        deviates = new ArrayList<>();
        preDepends = new ArrayList<>();
        processes = new ArrayList<>();
        // InitAccountTask's depends list is empty, so it only appears as a target.
        // APP_ONCREATE2SUPER_START and PrivacyAnchorTask both name it in depends, and it names
        // both of them in preDepends.
        deviates.add("APP_ONCREATE2SUPER_START");
        deviates.add("PrivacyAnchorTask");
        preDepends.add("APP_ONCREATE2SUPER_START");
        preDepends.add("PrivacyAnchorTask");
        processes.add("main");
        // The key InitAccountTask differs from the class it names,
        // com.ss.android.init.tasks.AccountInitTask, so matching by key and matching by class name
        // compare different strings. AlogInitTask and ALogInitTask differ in the same way.
        sTaskInfoMap.put("InitAccountTask", new InitTaskInfo("InitAccountTask",   false,    1.5024875f,  processes,  depends,  deviates,  preDepends,  "com.ss.android.init.tasks.AccountInitTask" ));
        depends = new ArrayList<>();
        deviates = new ArrayList<>();
        preDepends = new ArrayList<>();
        processes = new ArrayList<>();
        depends.add("MAIN_SUPER2ONRESUMEEND_END");
        deviates.add("MAIN_SUPER2ONRESUMEEND_START");
        preDepends.add("MAIN_SUPER2ONRESUMEEND_START");
        processes.add("all");
        // JatoInitTask uses the "all" tag, while the two markers it connects to,
        // MAIN_SUPER2ONRESUMEEND_START and MAIN_SUPER2ONRESUMEEND_END, both use "main".
        sTaskInfoMap.put("JatoInitTask", new InitTaskInfo("JatoInitTask",   false,    2.4975123f,  processes,  depends,  deviates,  preDepends,  "com.ss.android.init.tasks.JatoInitTask" ));
        depends = new ArrayList<>();
        deviates = new ArrayList<>();
        preDepends = new ArrayList<>();
        processes = new ArrayList<>();
        deviates.add("APP_SUPER2ATTACHBASEEND_START");
        deviates.add("PrivacyAnchorTask");
        preDepends.add("APP_SUPER2ATTACHBASEEND_START");
        preDepends.add("PrivacyAnchorTask");
        processes.add("main");
        // MiniGameInitTask has an empty depends list. APP_SUPER2ATTACHBASEEND_START and
        // PrivacyAnchorTask both name it in depends.
        sTaskInfoMap.put("MiniGameInitTask", new InitTaskInfo("MiniGameInitTask",   false,    1.4975125f,  processes,  depends,  deviates,  preDepends,  "com.ss.android.init.tasks.MiniGameInitTask" ));
        depends = new ArrayList<>();
        deviates = new ArrayList<>();
        preDepends = new ArrayList<>();
        processes = new ArrayList<>();
        depends.add("AlogInitTask");
        depends.add("CommonMonitorInitTask");
        depends.add("GlideInitTask");
        depends.add("JsBridgeInitTask");
        depends.add("LogLevelInitTask");
        depends.add("ResourceManagerInitTask");
        depends.add("SmartRouterInitTask");
        depends.add("TTVideoInitTask");
        depends.add("APP_SUPER2ONCREATEEND_END");
        depends.add("SlardarInitTask");
        depends.add("NpthInitTask");
        depends.add("NetworkTimeInitTask");
        deviates.add("APP_ONCREATE2SUPER_END");
        preDepends.add("APP_ONCREATE2SUPER_END");
        processes.add("all");
        // This marker has the longest depends list here, twelve names. Each of them lists
        // APP_SUPER2ONCREATEEND_START in preDepends; for example, NpthInitTask and
        // NetworkTimeInitTask both do.
        sTaskInfoMap.put("APP_SUPER2ONCREATEEND_START", new InitTaskInfo("APP_SUPER2ONCREATEEND_START",   true,    215.49751f,  processes,  depends,  deviates,  preDepends,  "init_shceduler_internal_task" ));
        depends = new ArrayList<>();
        deviates = new ArrayList<>();
        preDepends = new ArrayList<>();
        processes = new ArrayList<>();
        depends.add("TTNetInitTask");
        depends.add("APP_SUPER2ONCREATEEND_END");
        deviates.add("APP_ONCREATE2SUPER_START");
        deviates.add("TTWebViewInitTask");
        preDepends.add("APP_ONCREATE2SUPER_START");
        preDepends.add("TTWebViewInitTask");
        processes.add("all");
        sTaskInfoMap.put("CookieInitTask", new InitTaskInfo("CookieInitTask",   false,    68.49751f,  processes,  depends,  deviates,  preDepends,  "com.ss.android.init.tasks.CookieInitTask" ));
        depends = new ArrayList<>();
        deviates = new ArrayList<>();
        preDepends = new ArrayList<>();
        processes = new ArrayList<>();
        depends.add("APP_SUPER2ONCREATEEND_END");
        depends.add("NetworkTimeInitTask");
        depends.add("RecorderInitTask");
        deviates.add("APP_ATTACHBASE2SUPER_START");
        deviates.add("TTNetInitTask");
        preDepends.add("APP_ATTACHBASE2SUPER_START");
        preDepends.add("TTNetInitTask");
        processes.add("all");
        sTaskInfoMap.put("RpcInitTask", new InitTaskInfo("RpcInitTask",   false,    24.502487f,  processes,  depends,  deviates,  preDepends,  "com.ss.android.init.tasks.RpcInitTask" ));
        depends = new ArrayList<>();
        deviates = new ArrayList<>();
        preDepends = new ArrayList<>();
        processes = new ArrayList<>();
        deviates.add("MAIN_SUPER2ONRESUMEEND_START");
        deviates.add("RpcInitTask");
        preDepends.add("MAIN_SUPER2ONRESUMEEND_START");
        preDepends.add("RpcInitTask");
        processes.add("main");
        // RecorderInitTask has no depends. Its two preDepends, MAIN_SUPER2ONRESUMEEND_START and
        // RpcInitTask, each name it in their depends.
        sTaskInfoMap.put("RecorderInitTask", new InitTaskInfo("RecorderInitTask",   false,    1.4975125f,  processes,  depends,  deviates,  preDepends,  "com.ss.android.init.tasks.RecorderInitTask" ));
        depends = new ArrayList<>();
        deviates = new ArrayList<>();
        preDepends = new ArrayList<>();
        processes = new ArrayList<>();
        depends.add("SlardarInitTask");
        deviates.add("APP_ONCREATE2SUPER_START");
        deviates.add("PrivacyAnchorTask");
        preDepends.add("APP_ONCREATE2SUPER_START");
        preDepends.add("PrivacyAnchorTask");
        processes.add("all");
        // FrankieInitTask depends on SlardarInitTask, which lists it in preDepends.
        // APP_ONCREATE2SUPER_START and PrivacyAnchorTask name FrankieInitTask in depends, matching
        // its preDepends.
        sTaskInfoMap.put("FrankieInitTask", new InitTaskInfo("FrankieInitTask",   false,    13.502487f,  processes,  depends,  deviates,  preDepends,  "com.ss.android.init.tasks.FrankieInitTask" ));
        depends = new ArrayList<>();
        deviates = new ArrayList<>();
        preDepends = new ArrayList<>();
        processes = new ArrayList<>();
        depends.add("MAIN_ONCREATE2SUPER_END");
        deviates.add("APP_SUPER2ATTACHBASEEND_START");
        deviates.add("SlardarInitTask");
        preDepends.add("APP_SUPER2ATTACHBASEEND_START");
        preDepends.add("SlardarInitTask");
        processes.add("main");
        sTaskInfoMap.put("AppLifeCycleInitTask", new InitTaskInfo("AppLifeCycleInitTask",   true,    11.497513f,  processes,  depends,  deviates,  preDepends,  "com.ss.android.init.tasks.AppLifeCycleInitTask" ));
        depends = new ArrayList<>();
        deviates = new ArrayList<>();
        preDepends = new ArrayList<>();
        processes = new ArrayList<>();
        depends.add("AppLifeCycleInitTask");
        deviates.add("APP_SUPER2ONCREATEEND_START");
        deviates.add("PushInitTask");
        deviates.add("FrankieInitTask");
        preDepends.add("APP_SUPER2ONCREATEEND_START");
        preDepends.add("PushInitTask");
        preDepends.add("FrankieInitTask");
        processes.add("main");
        // SlardarInitTask and AppLifeCycleInitTask link in one direction: Slardar depends on
        // AppLifeCycle, which lists Slardar in preDepends. PushInitTask and FrankieInitTask list
        // Slardar in depends.
        sTaskInfoMap.put("SlardarInitTask", new InitTaskInfo("SlardarInitTask",   false,    12.497513f,  processes,  depends,  deviates,  preDepends,  "com.ss.android.init.tasks.SlardarInitTask" ));
        depends = new ArrayList<>();
        deviates = new ArrayList<>();
        preDepends = new ArrayList<>();
        processes = new ArrayList<>();
        depends.add("APP_SUPER2ONCREATEEND_END");
        deviates.add("APP_SUPER2ONCREATEEND_START");
        preDepends.add("APP_SUPER2ONCREATEEND_START");
        processes.add("all");
        sTaskInfoMap.put("SmartRouterInitTask", new InitTaskInfo("SmartRouterInitTask",   false,    22.497513f,  processes,  depends,  deviates,  preDepends,  "com.ss.android.init.tasks.SmartRouterInitTask" ));
        depends = new ArrayList<>();
        deviates = new ArrayList<>();
        preDepends = new ArrayList<>();
        processes = new ArrayList<>();
        depends.add("SafeModeInitTask");
        deviates.add("APP_SUPER2ONCREATEEND_START");
        deviates.add("AlogInitTask");
        preDepends.add("APP_SUPER2ONCREATEEND_START");
        preDepends.add("AlogInitTask");
        processes.add("all");
        // NpthInitTask depends on SafeModeInitTask, which lists Npth in preDepends. AlogInitTask
        // names Npth in depends and appears in Npth's preDepends.
        sTaskInfoMap.put("NpthInitTask", new InitTaskInfo("NpthInitTask",   false,    2.5024877f,  processes,  depends,  deviates,  preDepends,  "com.ss.android.init.tasks.NpthInitTask" ));
        depends = new ArrayList<>();
        deviates = new ArrayList<>();
        preDepends = new ArrayList<>();
        processes = new ArrayList<>();
        depends.add("MAIN_ONCREATE2SUPER_START");
        deviates.add("SPLASH_SUPER2ONRESUMEEND_START");
        preDepends.add("SPLASH_SUPER2ONRESUMEEND_START");
        processes.add("main");
        sTaskInfoMap.put("SPLASH_SUPER2ONRESUMEEND_END", new InitTaskInfo("SPLASH_SUPER2ONRESUMEEND_END",   true,    12.497513f,  processes,  depends,  deviates,  preDepends,  "init_shceduler_internal_task" ));
        depends = new ArrayList<>();
        deviates = new ArrayList<>();
        preDepends = new ArrayList<>();
        processes = new ArrayList<>();
        depends.add("APP_ONCREATE2SUPER_END");
        depends.add("CookieInitTask");
        deviates.add("APP_ONCREATE2SUPER_START");
        preDepends.add("APP_ONCREATE2SUPER_START");
        processes.add("all");
        // TTWebViewInitTask depends on CookieInitTask, and CookieInitTask lists TTWebViewInitTask
        // in preDepends. APP_ONCREATE2SUPER_START is in the preDepends of both of them.
        sTaskInfoMap.put("TTWebViewInitTask", new InitTaskInfo("TTWebViewInitTask",   true,    285.4975f,  processes,  depends,  deviates,  preDepends,  "com.ss.android.init.tasks.TTWebViewInitTask" ));
        depends = new ArrayList<>();
        deviates = new ArrayList<>();
        preDepends = new ArrayList<>();
        processes = new ArrayList<>();
        depends.add("SPLASH_ONCREATE2SUPER_START");
        // These fifteen names form the longest preDepends list here, repeated identically in
        // deviates. The first is a marker; each of the other fourteen task entries names
        // APP_SUPER2ONCREATEEND_END in its own depends.
        deviates.add("APP_SUPER2ONCREATEEND_START");
        deviates.add("CookieInitTask");
        deviates.add("AlogInitTask");
        deviates.add("RpcInitTask");
        deviates.add("GlideInitTask");
        deviates.add("TTNetInitTask");
        deviates.add("TTVideoInitTask");
        deviates.add("ThreadPoolInitTask");
        deviates.add("PushInitTask");
        deviates.add("CommonMonitorInitTask");
        deviates.add("LogLevelInitTask");
        deviates.add("EventBusInitTask");
        deviates.add("SmartRouterInitTask");
        deviates.add("ResourceManagerInitTask");
        deviates.add("JsBridgeInitTask");
        preDepends.add("APP_SUPER2ONCREATEEND_START");
        preDepends.add("CookieInitTask");
        preDepends.add("AlogInitTask");
        preDepends.add("RpcInitTask");
        preDepends.add("GlideInitTask");
        preDepends.add("TTNetInitTask");
        preDepends.add("TTVideoInitTask");
        preDepends.add("ThreadPoolInitTask");
        preDepends.add("PushInitTask");
        preDepends.add("CommonMonitorInitTask");
        preDepends.add("LogLevelInitTask");
        preDepends.add("EventBusInitTask");
        preDepends.add("SmartRouterInitTask");
        preDepends.add("ResourceManagerInitTask");
        preDepends.add("JsBridgeInitTask");
        processes.add("all");
        sTaskInfoMap.put("APP_SUPER2ONCREATEEND_END", new InitTaskInfo("APP_SUPER2ONCREATEEND_END",   true,    21.497513f,  processes,  depends,  deviates,  preDepends,  "init_shceduler_internal_task" ));
        depends = new ArrayList<>();
        deviates = new ArrayList<>();
        preDepends = new ArrayList<>();
        processes = new ArrayList<>();
        depends.add("MAIN_ONCREATE2SUPER_END");
        deviates.add("SPLASH_SUPER2ONRESUMEEND_END");
        preDepends.add("SPLASH_SUPER2ONRESUMEEND_END");
        processes.add("main");
        // MAIN_ONCREATE2SUPER_START joins the SPLASH markers to the MAIN ones: its preDepends is
        // the last SPLASH marker, SPLASH_SUPER2ONRESUMEEND_END, whose depends names this entry.
        sTaskInfoMap.put("MAIN_ONCREATE2SUPER_START", new InitTaskInfo("MAIN_ONCREATE2SUPER_START",   true,    11.497513f,  processes,  depends,  deviates,  preDepends,  "init_shceduler_internal_task" ));
        depends = new ArrayList<>();
        deviates = new ArrayList<>();
        preDepends = new ArrayList<>();
        processes = new ArrayList<>();
        depends.add("APP_SUPER2ATTACHBASEEND_START");
        deviates.add("APP_ATTACHBASE2SUPER_START");
        preDepends.add("APP_ATTACHBASE2SUPER_START");
        processes.add("all");
        sTaskInfoMap.put("APP_ATTACHBASE2SUPER_END", new InitTaskInfo("APP_ATTACHBASE2SUPER_END",   true,    2563.4976f,  processes,  depends,  deviates,  preDepends,  "init_shceduler_internal_task" ));
        depends = new ArrayList<>();
        deviates = new ArrayList<>();
        preDepends = new ArrayList<>();
        processes = new ArrayList<>();
        depends.add("APP_SUPER2ONCREATEEND_END");
        deviates.add("APP_SUPER2ONCREATEEND_START");
        preDepends.add("APP_SUPER2ONCREATEEND_START");
        processes.add("all");
        sTaskInfoMap.put("TTVideoInitTask", new InitTaskInfo("TTVideoInitTask",   false,    22.497513f,  processes,  depends,  deviates,  preDepends,  "com.ss.android.init.tasks.TTVideoInitTask" ));
        depends = new ArrayList<>();
        deviates = new ArrayList<>();
        preDepends = new ArrayList<>();
        processes = new ArrayList<>();
        depends.add("APP_SUPER2ONCREATEEND_START");
        deviates.add("APP_ONCREATE2SUPER_START");
        deviates.add("TTWebViewInitTask");
        deviates.add("WsChannelInitTask");
        preDepends.add("APP_ONCREATE2SUPER_START");
        preDepends.add("TTWebViewInitTask");
        preDepends.add("WsChannelInitTask");
        processes.add("all");
        sTaskInfoMap.put("APP_ONCREATE2SUPER_END", new InitTaskInfo("APP_ONCREATE2SUPER_END",   true,    216.49751f,  processes,  depends,  deviates,  preDepends,  "init_shceduler_internal_task" ));
        depends = new ArrayList<>();
        deviates = new ArrayList<>();
        preDepends = new ArrayList<>();
        processes = new ArrayList<>();
        deviates.add("MAIN_SUPER2ONRESUMEEND_START");
        deviates.add("JatoInitTask");
        preDepends.add("MAIN_SUPER2ONRESUMEEND_START");
        preDepends.add("JatoInitTask");
        processes.add("main");
        // This is the only marker with an empty depends list, which makes it the end of the marker
        // chain. Its preDepends pairs the marker before it with JatoInitTask.
        sTaskInfoMap.put("MAIN_SUPER2ONRESUMEEND_END", new InitTaskInfo("MAIN_SUPER2ONRESUMEEND_END",   true,    1.4975125f,  processes,  depends,  deviates,  preDepends,  "init_shceduler_internal_task" ));
        depends = new ArrayList<>();
        deviates = new ArrayList<>();
        preDepends = new ArrayList<>();
        processes = new ArrayList<>();
        depends.add("APP_SUPER2ONCREATEEND_END");
        deviates.add("APP_SUPER2ONCREATEEND_START");
        preDepends.add("APP_SUPER2ONCREATEEND_START");
        processes.add("all");
        sTaskInfoMap.put("LogLevelInitTask", new InitTaskInfo("LogLevelInitTask",   false,    22.497513f,  processes,  depends,  deviates,  preDepends,  "com.ss.android.init.tasks.LogLevelInitTask" ));
        depends = new ArrayList<>();
        deviates = new ArrayList<>();
        preDepends = new ArrayList<>();
        processes = new ArrayList<>();
        depends.add("FrankieInitTask");
        depends.add("InitAccountTask");
        depends.add("MiniGameInitTask");
        depends.add("NetworkTimeInitTask");
        deviates.add("APP_ATTACHBASE2SUPER_START");
        deviates.add("StoreInitTask");
        deviates.add("EventBusInitTask");
        preDepends.add("APP_ATTACHBASE2SUPER_START");
        preDepends.add("StoreInitTask");
        preDepends.add("EventBusInitTask");
        processes.add("main");
        // PrivacyAnchorTask depends on FrankieInitTask, InitAccountTask, MiniGameInitTask and
        // NetworkTimeInitTask, and each of those lists it in preDepends. Its own preDepends names
        // StoreInitTask, EventBusInitTask and a marker, and all three list it in depends.
        sTaskInfoMap.put("PrivacyAnchorTask", new InitTaskInfo("PrivacyAnchorTask",   false,    17.497513f,  processes,  depends,  deviates,  preDepends,  "com.ss.android.init.tasks.PrivacyAnchorTask" ));
        depends = new ArrayList<>();
        deviates = new ArrayList<>();
        preDepends = new ArrayList<>();
        processes = new ArrayList<>();
        deviates.add("SPLASH_ONCREATE2SUPER_START");
        preDepends.add("SPLASH_ONCREATE2SUPER_START");
        processes.add("main");
        // ValueAnimatorInitTask has no depends. Its only preDepends is
        // SPLASH_ONCREATE2SUPER_START, which names it in depends.
        sTaskInfoMap.put("ValueAnimatorInitTask", new InitTaskInfo("ValueAnimatorInitTask",   false,    1.4975125f,  processes,  depends,  deviates,  preDepends,  "com.ss.android.init.tasks.ValueAnimatorInitTask" ));
        depends = new ArrayList<>();
        deviates = new ArrayList<>();
        preDepends = new ArrayList<>();
        processes = new ArrayList<>();
        depends.add("SPLASH_ONRESUME2SUPER_END");
        deviates.add("SPLASH_SUPER2ONCREATEEND_END");
        preDepends.add("SPLASH_SUPER2ONCREATEEND_END");
        processes.add("main");
        sTaskInfoMap.put("SPLASH_ONRESUME2SUPER_START", new InitTaskInfo("SPLASH_ONRESUME2SUPER_START",   true,    15.497513f,  processes,  depends,  deviates,  preDepends,  "init_shceduler_internal_task" ));
        depends = new ArrayList<>();
        deviates = new ArrayList<>();
        preDepends = new ArrayList<>();
        processes = new ArrayList<>();
        depends.add("TTWebViewInitTask");
        depends.add("WsChannelInitTask");
        depends.add("APP_ONCREATE2SUPER_END");
        depends.add("CookieInitTask");
        depends.add("PushInitTask");
        depends.add("FrankieInitTask");
        depends.add("InitAccountTask");
        deviates.add("APP_SUPER2ATTACHBASEEND_END");
        preDepends.add("APP_SUPER2ATTACHBASEEND_END");
        processes.add("all");
        // APP_ONCREATE2SUPER_START depends on seven names: five task entries, the next marker, and
        // CookieInitTask. Each of the seven lists this marker in preDepends.
        sTaskInfoMap.put("APP_ONCREATE2SUPER_START", new InitTaskInfo("APP_ONCREATE2SUPER_START",   true,    835.4975f,  processes,  depends,  deviates,  preDepends,  "init_shceduler_internal_task" ));
        depends = new ArrayList<>();
        deviates = new ArrayList<>();
        preDepends = new ArrayList<>();
        processes = new ArrayList<>();
        depends.add("APP_SUPER2ATTACHBASEEND_END");
        deviates.add("APP_SUPER2ATTACHBASEEND_START");
        preDepends.add("APP_SUPER2ATTACHBASEEND_START");
        processes.add("all");
        sTaskInfoMap.put("RxJavaInitTask", new InitTaskInfo("RxJavaInitTask",   true,    837.4975f,  processes,  depends,  deviates,  preDepends,  "com.ss.android.init.tasks.RxJavaInitTask" ));
        depends = new ArrayList<>();
        deviates = new ArrayList<>();
        preDepends = new ArrayList<>();
        processes = new ArrayList<>();
        depends.add("APP_SUPER2ONCREATEEND_END");
        deviates.add("APP_SUPER2ONCREATEEND_START");
        preDepends.add("APP_SUPER2ONCREATEEND_START");
        processes.add("main");
        sTaskInfoMap.put("ResourceManagerInitTask", new InitTaskInfo("ResourceManagerInitTask",   false,    22.497513f,  processes,  depends,  deviates,  preDepends,  "com.ss.android.init.tasks.ResourceManagerInitTask" ));
        depends = new ArrayList<>();
        deviates = new ArrayList<>();
        preDepends = new ArrayList<>();
        processes = new ArrayList<>();
        deviates.add("APP_ATTACHBASE2SUPER_START");
        deviates.add("NpthInitTask");
        preDepends.add("APP_ATTACHBASE2SUPER_START");
        preDepends.add("NpthInitTask");
        processes.add("all");
        // SafeModeInitTask has no depends. NpthInitTask and APP_ATTACHBASE2SUPER_START both name
        // it in depends, and both appear in its preDepends.
        sTaskInfoMap.put("SafeModeInitTask", new InitTaskInfo("SafeModeInitTask",   false,    1.4975125f,  processes,  depends,  deviates,  preDepends,  "com.ss.android.init.tasks.SafeModeInitTask" ));
        depends = new ArrayList<>();
        deviates = new ArrayList<>();
        preDepends = new ArrayList<>();
        processes = new ArrayList<>();
        depends.add("GlideInitTask");
        depends.add("APP_SUPER2ONCREATEEND_END");
        deviates.add("APP_ATTACHBASE2SUPER_START");
        preDepends.add("APP_ATTACHBASE2SUPER_START");
        processes.add("all");
        // ThreadPoolInitTask depends on GlideInitTask, and GlideInitTask lists ThreadPoolInitTask
        // in preDepends.
        sTaskInfoMap.put("ThreadPoolInitTask", new InitTaskInfo("ThreadPoolInitTask",   false,    44.497513f,  processes,  depends,  deviates,  preDepends,  "com.ss.android.init.tasks.ThreadPoolInitTask" ));
        depends = new ArrayList<>();
        deviates = new ArrayList<>();
        preDepends = new ArrayList<>();
        processes = new ArrayList<>();
        depends.add("APP_SUPER2ONCREATEEND_END");
        depends.add("NpthInitTask");
        deviates.add("APP_SUPER2ONCREATEEND_START");
        deviates.add("StoreInitTask");
        preDepends.add("APP_SUPER2ONCREATEEND_START");
        preDepends.add("StoreInitTask");
        processes.add("all");
        // AlogInitTask depends on NpthInitTask, which lists it in preDepends. StoreInitTask names
        // AlogInitTask in depends and appears in its preDepends.
        sTaskInfoMap.put("AlogInitTask", new InitTaskInfo("AlogInitTask",   false,    24.497513f,  processes,  depends,  deviates,  preDepends,  "com.ss.android.init.tasks.ALogInitTask" ));
        depends = new ArrayList<>();
        deviates = new ArrayList<>();
        preDepends = new ArrayList<>();
        processes = new ArrayList<>();
        depends.add("RxJavaInitTask");
        depends.add("GodzillaInitTask");
        depends.add("APP_SUPER2ATTACHBASEEND_END");
        depends.add("EventBusInitTask");
        depends.add("AppLifeCycleInitTask");
        depends.add("MiniGameInitTask");
        deviates.add("APP_ATTACHBASE2SUPER_END");
        preDepends.add("APP_ATTACHBASE2SUPER_END");
        processes.add("all");
        // The five task entries in this marker's depends, RxJavaInitTask, GodzillaInitTask,
        // EventBusInitTask, AppLifeCycleInitTask and MiniGameInitTask, each list
        // APP_SUPER2ATTACHBASEEND_START in preDepends.
        sTaskInfoMap.put("APP_SUPER2ATTACHBASEEND_START", new InitTaskInfo("APP_SUPER2ATTACHBASEEND_START",   true,    2562.4976f,  processes,  depends,  deviates,  preDepends,  "init_shceduler_internal_task" ));
        depends = new ArrayList<>();
        deviates = new ArrayList<>();
        preDepends = new ArrayList<>();
        processes = new ArrayList<>();
        depends.add("MAIN_SUPER2ONCREATEEND_START");
        deviates.add("MAIN_ONCREATE2SUPER_START");
        deviates.add("AppLifeCycleInitTask");
        preDepends.add("MAIN_ONCREATE2SUPER_START");
        preDepends.add("AppLifeCycleInitTask");
        processes.add("main");
        sTaskInfoMap.put("MAIN_ONCREATE2SUPER_END", new InitTaskInfo("MAIN_ONCREATE2SUPER_END",   true,    10.497513f,  processes,  depends,  deviates,  preDepends,  "init_shceduler_internal_task" ));
        depends = new ArrayList<>();
        deviates = new ArrayList<>();
        preDepends = new ArrayList<>();
        processes = new ArrayList<>();
        deviates.add("APP_SUPER2ONCREATEEND_START");
        deviates.add("PrivacyAnchorTask");
        deviates.add("RpcInitTask");
        preDepends.add("APP_SUPER2ONCREATEEND_START");
        preDepends.add("PrivacyAnchorTask");
        preDepends.add("RpcInitTask");
        processes.add("main");
        // Three entries name NetworkTimeInitTask in depends: PrivacyAnchorTask, RpcInitTask and
        // APP_SUPER2ONCREATEEND_START. Those same three make up its preDepends.
        sTaskInfoMap.put("NetworkTimeInitTask", new InitTaskInfo("NetworkTimeInitTask",   false,    1.4975125f,  processes,  depends,  deviates,  preDepends,  "com.ss.android.init.tasks.NetworkTimeInitTask" ));
        depends = new ArrayList<>();
        deviates = new ArrayList<>();
        preDepends = new ArrayList<>();
        processes = new ArrayList<>();
        depends.add("SPLASH_SUPER2ONRESUMEEND_END");
        deviates.add("SPLASH_ONRESUME2SUPER_END");
        preDepends.add("SPLASH_ONRESUME2SUPER_END");
        processes.add("main");
        sTaskInfoMap.put("SPLASH_SUPER2ONRESUMEEND_START", new InitTaskInfo("SPLASH_SUPER2ONRESUMEEND_START",   true,    13.497513f,  processes,  depends,  deviates,  preDepends,  "init_shceduler_internal_task" ));
        depends = new ArrayList<>();
        deviates = new ArrayList<>();
        preDepends = new ArrayList<>();
        processes = new ArrayList<>();
        depends.add("SPLASH_ONRESUME2SUPER_START");
        deviates.add("SPLASH_SUPER2ONCREATEEND_START");
        preDepends.add("SPLASH_SUPER2ONCREATEEND_START");
        processes.add("main");
        sTaskInfoMap.put("SPLASH_SUPER2ONCREATEEND_END", new InitTaskInfo("SPLASH_SUPER2ONCREATEEND_END",   true,    16.497513f,  processes,  depends,  deviates,  preDepends,  "init_shceduler_internal_task" ));
        depends = new ArrayList<>();
        deviates = new ArrayList<>();
        preDepends = new ArrayList<>();
        processes = new ArrayList<>();
        depends.add("MAIN_SUPER2ONCREATEEND_END");
        deviates.add("MAIN_ONCREATE2SUPER_END");
        preDepends.add("MAIN_ONCREATE2SUPER_END");
        processes.add("main");
        sTaskInfoMap.put("MAIN_SUPER2ONCREATEEND_START", new InitTaskInfo("MAIN_SUPER2ONCREATEEND_START",   true,    9.497513f,  processes,  depends,  deviates,  preDepends,  "init_shceduler_internal_task" ));
        depends = new ArrayList<>();
        deviates = new ArrayList<>();
        preDepends = new ArrayList<>();
        processes = new ArrayList<>();
        depends.add("APP_SUPER2ONCREATEEND_END");
        deviates.add("APP_SUPER2ONCREATEEND_START");
        preDepends.add("APP_SUPER2ONCREATEEND_START");
        processes.add("all");
        // CommonMonitorInitTask, GlideInitTask, JsBridgeInitTask, LogLevelInitTask,
        // TTVideoInitTask, SmartRouterInitTask and ResourceManagerInitTask all pass 22.497513 and
        // depend on APP_SUPER2ONCREATEEND_END. The first three pass true, the rest false, and
        // JsBridge and ResourceManager use "main" where the others use "all".
        sTaskInfoMap.put("CommonMonitorInitTask", new InitTaskInfo("CommonMonitorInitTask",   true,    22.497513f,  processes,  depends,  deviates,  preDepends,  "com.ss.android.init.tasks.CommonMonitorInitTask" ));
        depends = new ArrayList<>();
        deviates = new ArrayList<>();
        preDepends = new ArrayList<>();
        processes = new ArrayList<>();
        depends.add("APP_SUPER2ONCREATEEND_END");
        deviates.add("APP_SUPER2ONCREATEEND_START");
        deviates.add("ThreadPoolInitTask");
        preDepends.add("APP_SUPER2ONCREATEEND_START");
        preDepends.add("ThreadPoolInitTask");
        processes.add("all");
        sTaskInfoMap.put("GlideInitTask", new InitTaskInfo("GlideInitTask",   true,    22.497513f,  processes,  depends,  deviates,  preDepends,  "com.ss.android.init.tasks.GlideInitTask" ));
        depends = new ArrayList<>();
        deviates = new ArrayList<>();
        preDepends = new ArrayList<>();
        processes = new ArrayList<>();
        depends.add("APP_SUPER2ONCREATEEND_END");
        deviates.add("APP_SUPER2ONCREATEEND_START");
        preDepends.add("APP_SUPER2ONCREATEEND_START");
        processes.add("main");
        sTaskInfoMap.put("JsBridgeInitTask", new InitTaskInfo("JsBridgeInitTask",   true,    22.497513f,  processes,  depends,  deviates,  preDepends,  "com.ss.android.init.tasks.JsBridgeInitTask" ));
        depends = new ArrayList<>();
        deviates = new ArrayList<>();
        preDepends = new ArrayList<>();
        processes = new ArrayList<>();
        depends.add("SPLASH_SUPER2ONRESUMEEND_START");
        deviates.add("SPLASH_ONRESUME2SUPER_START");
        preDepends.add("SPLASH_ONRESUME2SUPER_START");
        processes.add("main");
        // This is the last put. HashMap does not keep insertion order, so the order of these
        // blocks does not decide the order in which callers iterating the map see the entries.
        sTaskInfoMap.put("SPLASH_ONRESUME2SUPER_END", new InitTaskInfo("SPLASH_ONRESUME2SUPER_END",   true,    14.497513f,  processes,  depends,  deviates,  preDepends,  "init_shceduler_internal_task" ));
    }
    /**
     * Replaces the collector list with seven generated collectors. Clearing first keeps a second
     * call from duplicating them. A delayed-task list built earlier is not rebuilt, though,
     * because getDelayTasks collects only while its field is null.
     */
    static void initCollectors() {
        sCollectors.clear();
        // The earlier a collector is added here, the earlier its delayed tasks appear in the list
        // that getDelayTasks builds.
        sCollectors.add(new DelayTaskCollector__app());
        sCollectors.add(new DelayTaskCollector__ttwebview());
        sCollectors.add(new DelayTaskCollector__webview());
        sCollectors.add(new DelayTaskCollector__er_live_api());
        sCollectors.add(new DelayTaskCollector__websocket());
        sCollectors.add(new DelayTaskCollector__hotfix());
        sCollectors.add(new DelayTaskCollector__account_impl());
    }

    /**
     * Empties both task lists in place rather than replacing them, so lists previously returned by
     * getQueuedTasks and getBufferedTasks become empty too and remain the ones later calls return.
     */
    static void clearTaskQueues() {
        sTaskQueue.clear();
        sTaskBuffer.clear();
    }

}
