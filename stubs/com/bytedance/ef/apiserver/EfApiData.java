/*
 * Stand-in for the EF API server's data (the real backend is not reachable here): a small data set
 * (a user, courses with classes and one module of each type, songs with lyrics and videos, dances,
 * materials, a schedule) and the store of what the app submits. answer(route, request) computes each
 * reply from the request and the stored data; submissions change what later reads return.
 */
package com.bytedance.ef.apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class EfApiData {
    /** Module types of a class, in the order the class detail lists them. */
    static final int[] MODULE_TYPES = {1, 2, 3, 4, 5, 6};
    static final String[] MODULE_NAMES = {"热身视频", "互动课堂", "儿歌跟唱", "小小舞蹈家", "趣味练习", "小游戏"};

    /** A module's name by its type: 1-6 the lesson modules, 8 report, 9 small test, 10 video call, 15 little artist. */
    static String moduleName(int type) {
        switch (type) {
            case 8: return "学习报告";
            case 9: return "随堂测";
            case 10: return "视频通话";
            case 15: return "小小艺术家";
            default: return MODULE_NAMES[type - 1];
        }
    }

    private final AtomicLong clock = new AtomicLong(0);
    private final AtomicInteger ids = new AtomicInteger(1000);

    // the data set
    private final Map<Long, JsonObject> songs = new LinkedHashMap<>();
    private final Map<Long, JsonObject> dances = new LinkedHashMap<>();
    private final Map<String, JsonObject> classes = new LinkedHashMap<>();
    private final Map<String, int[]> classModuleTypes = new LinkedHashMap<>();
    private final Map<String, Integer> componentVersions = new LinkedHashMap<>();
    private final Map<String, JsonObject> playInfos = new LinkedHashMap<>();
    private final JsonObject user = new JsonObject();

    // what the app submitted
    private final Map<Long, Long> followTimes = new LinkedHashMap<>();
    private final Map<String, Set<Integer>> finishedModules = new LinkedHashMap<>();
    private final Set<String> finishedClasses = new LinkedHashSet<>();
    /** The classes the user owns: those of a bought course (buyCourse) and the free order's trial class. */
    private final Set<String> ownedClasses = new LinkedHashSet<>();
    /** The levels of the courses the user bought (buyCourse): their songs and dances are unlocked. */
    private final Set<Integer> boughtLevels = new LinkedHashSet<>();
    private final List<JsonObject> quizAnswers = new ArrayList<>();
    private final List<String> uploads = new ArrayList<>();
    /** The uploaded files' bytes, by the name the server serves them under (/static/<name>). */
    private final Map<String, byte[]> uploadedFiles = new LinkedHashMap<>();
    private final List<JsonObject> liveQuizAnswers = new ArrayList<>();
    private final Map<String, JsonObject> shareTasks = new LinkedHashMap<>();
    private final Map<String, JsonObject> works = new LinkedHashMap<>();
    private final List<JsonObject> reports = new ArrayList<>();
    private final Set<String> finishedNotices = new LinkedHashSet<>();
    private final List<Map<String, String>> feedbacks = new ArrayList<>();
    private final Map<String, String> evaluationAnswers = new LinkedHashMap<>();
    private int guaguaguo = 20;

    public EfApiData() {
        user.addProperty("user_id", 10001L);
        user.addProperty("nick_name", "小乐");
        user.addProperty("avatar", "/static/img/avatar.png");
        user.addProperty("birthday", 1420041600000L);
        user.addProperty("gender", 1);
        user.addProperty("pay_status", 1);
        user.add("unmodified_properties", new JsonArray());
        String[][] songSet = {
                {"Twinkle Twinkle Little Star", "0"}, {"静夜思", "1"}, {"大小多少", "2"},
                {"Old MacDonald", "0"}, {"春晓", "1"}, {"Baby Shark", "0"}};
        for (int i = 0; i < songSet.length; i++) {
            long id = 101 + i;
            songs.put(id, song(id, songSet[i][0], Integer.parseInt(songSet[i][1]), 1 + i / 3, 1 + i % 3));
        }
        songs.get(106L).addProperty("can_listen_demo", false); // Baby Shark: locked with no trial
        String[] danceNames = {"小星星舞", "动物派对", "鲨鱼宝宝舞"};
        for (int i = 0; i < danceNames.length; i++) {
            long id = 201 + i;
            dances.put(id, dance(id, danceNames[i], 1 + i));
        }
        String[] courseTypes = {"英语启蒙", "思维", "语文"};
        for (int level = 1; level <= 2; level++) {
            for (int day = 1; day <= 3; day++) {
                String classId = "c" + level + "0" + day;
                classes.put(classId, classDetail(classId, level, day, courseTypes[(day - 1) % 3]));
            }
        }
    }

    /**
     * Puts a dance into another course (1 the song course, 2 the system course) and sets whether the user
     * bought that course and whether the dance's class is unlocked.
     */
    public synchronized void setDanceCourse(long danceId, int courseType, boolean bought, boolean unlocked) {
        JsonObject dance = dances.get(danceId);
        dance.getAsJsonObject("dance_course_info").addProperty("course_type", courseType);
        dance.addProperty("is_buy_course", bought);
        dance.addProperty("is_course_unlock", unlocked);
        dance.addProperty("is_unlock", bought && unlocked);
    }

    /** The user has bought the course of a level (its classes c<level>01...): the server sells nothing itself. */
    public synchronized void buyCourse(int level) {
        boughtLevels.add(level);
        for (String classId : classes.keySet()) {
            if (classId.startsWith("c" + level)) {
                ownedClasses.add(classId);
            }
        }
    }

    /** Gives a class another course and package type and its own module types, in list order. */
    public synchronized void setClassModules(String classId, int courseType, int packageType, int... moduleTypes) {
        classes.get(classId).addProperty("course_type", courseType);
        classes.get(classId).addProperty("package_type", packageType);
        classModuleTypes.put(classId, moduleTypes);
    }

    /** Makes a class's lesson card need interaction components of this version (default 1). */
    public synchronized void setComponentVersion(String classId, int version) {
        componentVersions.put(classId, version);
    }

    /** Gives a video id play info: its length, and whether it is sound only. */
    public synchronized void setPlayInfo(String vid, long durationMs, boolean audioOnly) {
        JsonObject info = new JsonObject();
        info.addProperty("video_id", vid);
        info.addProperty("media_type", audioOnly ? "audio" : "video");
        info.addProperty("video_duration", durationMs / 1000.0);
        playInfos.put(vid, info);
    }

    /** The play info of a video id (what the video engine fetches before it plays one), or null. */
    synchronized JsonObject playInfo(String vid) {
        JsonObject info = playInfos.get(vid);
        if (info == null && uploadedFiles.containsKey("upload/" + vid + ".mp4")) {
            // an uploaded video: its url where this server serves it (main_url is base64, as the video server gives it)
            JsonObject video = new JsonObject();
            video.addProperty("main_url", java.util.Base64.getEncoder().encodeToString(
                    site("/static/upload/" + vid + ".mp4").getBytes(StandardCharsets.UTF_8)));
            JsonObject list = new JsonObject();
            list.add("video_1", video);
            JsonObject data = new JsonObject();
            data.add("video_list", list);
            info = new JsonObject();
            info.addProperty("video_id", vid);
            info.add("video_info", new JsonObject());
            info.getAsJsonObject("video_info").add("data", data);
        }
        if (info == null && namesVideo(vid)) {
            // a video of the data set (a song's sound or video, a dance's, a lesson's, the live room's): its id
            info = new JsonObject();
            info.addProperty("video_id", vid);
        }
        return info == null ? null : info.deepCopy();
    }

    /** Whether the data set names this video id (the ids its songs, dances, lessons and live rooms give). */
    private boolean namesVideo(String vid) {
        StringBuilder named = new StringBuilder();
        for (JsonObject s : songs.values()) {
            named.append(s.getAsJsonObject("song_detail").getAsJsonObject("song_content").get("content_info_str").getAsString());
        }
        for (JsonObject d : dances.values()) {
            named.append(d.getAsJsonObject("dance_detail").getAsJsonObject("dance_content").get("content_info_str").getAsString());
        }
        for (String classId : classes.keySet()) {
            for (int seq = 1; seq <= moduleTypes(classId).length; seq++) {
                named.append(legoJson(classId, seq));
            }
            named.append(legoJson(classId, LIVE_MODULE_TYPE)).append(liveModuleInfo(classId));
        }
        return named.indexOf("\"vid\":\"" + vid + "\"") >= 0 || named.indexOf("\\\"vid\\\":\\\"" + vid + "\\\"") >= 0;
    }

    private int[] moduleTypes(String classId) {
        return classModuleTypes.getOrDefault(classId, MODULE_TYPES);
    }

    private volatile long clockOffset;

    /** Moves the server's clock away from the machine's by offsetMillis (a server in another zone or drift). */
    public void setClockOffset(long offsetMillis) {
        clockOffset = offsetMillis;
    }

    long now() {
        // server time; advances by at least 1 ms per read so orderings by time stay strict
        long wall = System.currentTimeMillis() + clockOffset;
        return clock.updateAndGet(prev -> Math.max(prev + 1, wall));
    }

    // ------------------------------------------------------------------ data set builders

    private JsonObject song(long id, String name, int type, int level, int unit) {
        JsonObject content = new JsonObject();
        content.addProperty("name", name);
        content.add("song_type", null);
        content.add("square_cover", uri("/static/img/song_" + id + ".png"));
        content.add("rectangle_cover", uri("/static/img/song_" + id + ".png"));
        JsonObject audio = new JsonObject();
        audio.addProperty("vid", "va_" + id);
        audio.addProperty("name", name);
        audio.addProperty("tosUri", "/static/audio/song_" + id + ".mp3");
        audio.addProperty("duration", 60.0 + id % 7);
        content.add("song_audio", audio);
        JsonObject video = new JsonObject();
        video.addProperty("vid", "vv_" + id);
        video.addProperty("duration", 90.0 + id % 5);
        content.add("song_video", video);
        content.add("song_lyric", uri("/static/lyric/song_" + id + ".lrc"));

        JsonObject detail = new JsonObject();
        detail.addProperty("song_id", id);
        detail.addProperty("name", name);
        JsonObject rc = new JsonObject();
        rc.addProperty("content_info_str", content.toString());
        detail.add("song_content", rc);
        detail.addProperty("song_type", type);
        detail.addProperty("song_key", "song_" + id);

        JsonObject info = new JsonObject();
        info.add("song_detail", detail);
        JsonObject course = new JsonObject();
        course.addProperty("course_type", 1);
        course.addProperty("level", level);
        course.addProperty("unit", unit);
        course.addProperty("week", unit);
        info.add("song_course_info", course);
        info.addProperty("can_listen_demo", true); // whether it has a trial; userSong gives it while locked
        return info;
    }

    private JsonObject dance(long id, String name, int level) {
        JsonObject detail = new JsonObject();
        detail.addProperty("dance_id", id);
        detail.addProperty("name", name);
        JsonObject content = new JsonObject();
        JsonObject info = new JsonObject();
        info.addProperty("name", name);
        info.add("dance_image", uri("/static/img/dance_" + id + ".png"));
        info.addProperty("dance_remark", name + "，跟着音乐一起跳");
        JsonObject video = new JsonObject();
        video.addProperty("vid", "vd_" + id);
        info.add("dance_video", video);
        info.add("dance_lyric", uri("/static/lyric/dance_" + id + ".lrc"));
        content.addProperty("content_info_str", info.toString());
        content.addProperty("zip_tos_info", "/static/zip/dance_" + id + ".zip");
        detail.add("dance_content", content);
        JsonObject dance = new JsonObject();
        dance.add("dance_detail", detail);
        JsonObject course = new JsonObject();
        course.addProperty("course_type", 1);
        course.addProperty("level", level);
        course.addProperty("unit", 1);
        course.addProperty("week", 1);
        dance.add("dance_course_info", course);
        return dance;
    }

    /** A dance as the user sees it: unlocked with a bought course of its level, unless setDanceCourse set it. */
    private JsonObject userDance(long id) {
        JsonObject d = dances.get(id).deepCopy();
        if (!d.has("is_buy_course")) {
            boolean bought = boughtLevels.contains(d.getAsJsonObject("dance_course_info").get("level").getAsInt());
            d.addProperty("is_buy_course", bought);
            d.addProperty("is_course_unlock", bought);
            d.addProperty("is_unlock", bought);
        }
        return d;
    }

    private JsonObject classDetail(String classId, int level, int day, String courseTypeName) {
        JsonObject c = new JsonObject();
        c.addProperty("class_id", classId);
        c.addProperty("course_type", 1);
        c.addProperty("course_type_name", courseTypeName);
        c.addProperty("course_name", "Level " + level + " 第" + day + "课");
        c.addProperty("course_cover_image", "/static/img/class_" + classId + ".png");
        c.addProperty("package_type", 1);
        c.addProperty("level_name", "L" + level);
        c.addProperty("unit_no", 1);
        c.addProperty("week_no", 1);
        c.addProperty("day_no", day);
        c.addProperty("lesson_title", courseTypeName + " · Day " + day);
        return c;
    }

    private static JsonObject uri(String u) {
        JsonObject o = new JsonObject();
        o.addProperty("uri", u);
        return o;
    }

    // ------------------------------------------------------------------ routes

    /** The reply to one route, or null for a route the server does not know. */
    public synchronized JsonObject answer(String route, JsonObject req) {
        switch (route) {
            case "urls/v1/ping":
                return ok();
            case "user/v1/get_info":
                return ok(user.deepCopy());
            case "user/v1/submit_info":
                return submitInfo(req);
            case "user/v1/get_guaguaguo_quantity": {
                JsonObject d = new JsonObject();
                d.addProperty("quantity", guaguaguo);
                return ok(d);
            }
            case "user/v1/get_course_list":
                return courseList();
            case "song/v1/get_song_list":
                return songList(req);
            case "song/v1/get_song_info":
                return songInfo(req);
            case "song/v1/follow_song":
                return followSong(req);
            case "song/v1/get_follow_song_list_by_follow_time":
                return followListByTime(req);
            case "song/v1/get_follow_song_list":
                return followList(req);
            case "song/v1/get_demo_listen_list":
                return demoList();
            case "song/v1/get_level_info":
                return levelInfo();
            case "song/v1/get_relevant_class":
                return relevantClass(req);
            case "song/v2/get_fresh_unlock_list":
                return freshUnlock();
            case "song/v1/create_share_task":
                return createShareTask(req);
            case "song/v1/get_share_task_info_by_song":
                return shareTaskBySong(req);
            case "song/v1/success_share_task":
                return finishShareTask(req);
            case "class/v1/get_class_detail":
                return classDetailReply(req);
            case "class/v1/module_get_info":
                return moduleInfo(req);
            case "class/v1/module_finish":
                return moduleFinish(req);
            case "class/v1/class_finish":
                return classFinish(req);
            case "class/v2/quiz_submit":
                return quizSubmit(req);
            case "class/v1/get_evaluation_question":
                return evaluationQuestion(req);
            case "class/v1/submit_evaluation_question":
                evaluationAnswers.put(str(req, "class_id") + "/" + str(req, "question_id"), str(req, "option_num"));
                return ok();
            case "class/v1/voice_score_config":
                return voiceScoreConfig();
            case "class/v1/share_study_report":
                return exists(classes, str(req, "class_id"));
            case "class/live_match/v1/enter_classroom":
                return enterClassroom(req);
            case "class/live_match/v1/live_detail_start":
                return liveDetailStart(req);
            case "class/live_match/v1/live_detail_end":
                return liveDetailEnd(req);
            case "class/live_match/v1/live_student_group":
                return studentGroup(req);
            case "class/live_match/v2/live_quiz_submit":
                return liveQuizSubmit(req);
            case "class/live_match/v1/leaderboard":
                return leaderboard(req);
            case "class/live_match/v1/get_study_report":
                return studyReport(req);
            case "schedule/v1/get_schedule_homepage":
                return scheduleHomepage(req);
            case "schedule/v1/get_schedule_list":
                return scheduleList(req);
            case "schedule/v2/get_hp_class_remind":
                return classRemind();
            case "dance/v1/get_dance_list":
                return danceList(req);
            case "dance/v1/get_dance_by_song":
                return danceBySong(req);
            case "dance/v1/get_dance_info_by_id":
                return danceById(req);
            case "dance/v1/get_week_recommend_dance":
                return weekRecommend();
            case "dance/v1/get_dance_work_list":
                return workList(req);
            case "dance/v1/submit_dance_work":
                return submitWork(req);
            case "dance/v1/delete_dance_work":
                return deleteWork(req);
            case "dance/v1/get_work_share_info":
                return workShareInfo(req);
            case "goods/v1/get_homepage_material":
                return homepageMaterial(req);
            case "goods/v2/get_hp_sale_list":
                return hpSaleList();
            case "goods/v1/get_free_course_image":
                return freeCourseImage();
            case "misc/v1/get_remind":
                return remind(req);
            case "misc/v2/get_remind":
                return remindV2(req);
            case "misc/v1/report_data":
                reports.add(req.deepCopy());
                return ok();
            case "misc/v1/get_gecko_config": {
                JsonObject d = new JsonObject();
                // the H5 page path the course pages load (the app appends its query to it)
                d.addProperty("gecko_config", "/ef/ppt/?interactive=true&app=true&nativePlayAudio=true&useMode=efHomework&");
                return ok(d);
            }
            case "trade/v1/create_free_order":
                return createFreeOrder(req);
            case "urls/v1/get_singsound_token": {
                JsonObject r = ok();
                r.addProperty("token", "tk_" + Integer.toHexString((str(req, "app_key") + now()).hashCode()));
                return r;
            }
            case "urls/v1/get_static_resource":
                return staticResource(req);
            case "urls/v1/get_videoarch_sign": {
                JsonObject d = new JsonObject();
                d.addProperty("sign", "sig_" + Integer.toHexString((str(req, "vid") + now()).hashCode()));
                d.addProperty("access_key", "ak_local");
                return ok(d);
            }
            case "urls/v1/get_user_unify_notice":
                return unifyNotice();
            case "urls/v1/unify_notice_finish": {
                // the app's request names no notice: the user has read all the notices shown
                String noticeId = str(req, "notice_id");
                finishedNotices.add(noticeId == null || noticeId.isEmpty() ? "notice_privacy_v1" : noticeId);
                return ok();
            }
            default:
                return null;
        }
    }

    private JsonObject ok() {
        JsonObject r = new JsonObject();
        r.addProperty("err_no", 0);
        r.addProperty("err_tips", "");
        r.addProperty("ts", now());
        return r;
    }

    private JsonObject ok(JsonElement data) {
        JsonObject r = ok();
        r.add("data", data);
        return r;
    }

    private JsonObject error(int errNo, String tips) {
        JsonObject r = new JsonObject();
        r.addProperty("err_no", errNo);
        r.addProperty("err_tips", tips);
        r.addProperty("ts", now());
        return r;
    }

    private JsonObject exists(Map<String, ?> map, String key) {
        return map.containsKey(key) ? ok() : error(404, "不存在: " + key);
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static long num(JsonObject o, String key, long dflt) {
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull()) {
            return dflt;
        }
        try {
            return e.getAsLong();
        } catch (RuntimeException ex) {
            return dflt;
        }
    }

    private static boolean bool(JsonObject o, String key) {
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull()) return false;
        // The app writes its yes/no flags either as booleans or as 1 (yes) / 2 (no).
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isNumber()) return e.getAsInt() == 1;
        return e.getAsBoolean();
    }

    // ------------------------------------------------------------------ user

    private JsonObject submitInfo(JsonObject req) {
        for (String key : new String[]{"nick_name", "avatar", "birthday", "gender"}) {
            if (req.has(key) && !req.get(key).isJsonNull()) {
                String s = req.get(key).getAsString();
                if (key.equals("nick_name") && s.trim().isEmpty()) {
                    return error(1001, "昵称不能为空");
                }
                if (!s.isEmpty()) {
                    user.add(key, req.get(key));
                }
            }
        }
        return ok(user.deepCopy());
    }

    private JsonObject courseList() {
        JsonArray list = new JsonArray();
        for (int level = 1; level <= 2; level++) {
            final String prefix = "c" + level;
            if (ownedClasses.stream().noneMatch(c -> c.startsWith(prefix))) {
                continue;
            }
            JsonObject c = new JsonObject();
            c.addProperty("course_id", "course_l" + level);
            c.addProperty("course_name", "英语启蒙 L" + level);
            c.addProperty("course_type", 1);
            c.addProperty("level", level);
            c.addProperty("unit", 1);
            c.addProperty("week", 1);
            c.addProperty("group_id", "g" + level);
            c.addProperty("pick", list.size() == 0);
            c.addProperty("start", true);
            list.add(c);
        }
        JsonObject d = new JsonObject();
        d.add("list", list);
        return ok(d);
    }

    // ------------------------------------------------------------------ songs

    private JsonObject userSong(long id) {
        JsonObject s = songs.get(id).deepCopy();
        boolean bought = boughtLevels.contains(s.getAsJsonObject("song_course_info").get("level").getAsInt());
        s.addProperty("is_buy_course", bought);
        s.addProperty("is_course_unlock", bought);
        s.addProperty("is_unlock", bought);
        s.addProperty("can_listen_demo", !bought && s.get("can_listen_demo").getAsBoolean());
        Long followed = followTimes.get(id);
        s.addProperty("followed", followed != null);
        s.addProperty("follow_time", followed == null ? 0 : followed);
        for (JsonObject task : shareTasks.values()) {
            if (num(task, "song_id", -1) == id && num(task, "status", 0) == 2) {
                s.addProperty("is_unlock", true);
                s.addProperty("share_token", str(task, "task_id"));
            }
        }
        return s;
    }

    private List<Long> songsOf(int type, int level) {
        List<Long> out = new ArrayList<>();
        for (Map.Entry<Long, JsonObject> e : songs.entrySet()) {
            JsonObject d = e.getValue().getAsJsonObject("song_detail");
            JsonObject c = e.getValue().getAsJsonObject("song_course_info");
            if ((type <= 0 || d.get("song_type").getAsInt() == type)
                    && (level <= 0 || c.get("level").getAsInt() == level)) {
                out.add(e.getKey());
            }
        }
        return out;
    }

    private JsonObject songList(JsonObject req) {
        List<Long> ids = songsOf((int) num(req, "song_type", 0), (int) num(req, "level", 0));
        JsonObject page = req.has("pagination") && req.get("pagination").isJsonObject()
                ? req.getAsJsonObject("pagination") : new JsonObject();
        int pageNo = (int) Math.max(1, num(page, "page_no", 1));
        int pageSize = (int) Math.max(1, num(page, "page_size", 20));
        JsonArray list = new JsonArray();
        int unlocked = 0;
        for (int i = 0; i < ids.size(); i++) {
            JsonObject s = userSong(ids.get(i));
            if (s.get("is_unlock").getAsBoolean()) {
                unlocked++;
            }
            if (i >= (pageNo - 1) * pageSize && i < pageNo * pageSize) {
                list.add(s);
            }
        }
        JsonObject d = new JsonObject();
        d.add("song_list", list);
        d.addProperty("total_count", ids.size());
        d.addProperty("total_unlock", unlocked);
        d.addProperty("exist_can_unlock_song", unlocked < ids.size());
        return ok(d);
    }

    private JsonObject songInfo(JsonObject req) {
        String key = str(req, "song_key");
        for (Long id : songs.keySet()) {
            if (("song_" + id).equals(key) || String.valueOf(id).equals(key)) {
                JsonObject d = new JsonObject();
                d.add("song_info", userSong(id));
                return ok(d);
            }
        }
        return error(404, "歌曲不存在");
    }

    private JsonObject followSong(JsonObject req) {
        long id = num(req, "song_id", -1);
        if (!songs.containsKey(id)) {
            return error(404, "歌曲不存在");
        }
        if (bool(req, "is_follow")) {
            followTimes.put(id, now());
        } else {
            followTimes.remove(id);
        }
        return ok();
    }

    private List<Long> followedByTimeDesc(int type) {
        List<Map.Entry<Long, Long>> entries = new ArrayList<>(followTimes.entrySet());
        entries.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
        List<Long> out = new ArrayList<>();
        for (Map.Entry<Long, Long> e : entries) {
            int songType = songs.get(e.getKey()).getAsJsonObject("song_detail").get("song_type").getAsInt();
            if (type <= 0 || songType == type) {
                out.add(e.getKey());
            }
        }
        return out;
    }

    private JsonObject followListByTime(JsonObject req) {
        long before = num(req, "follow_time_lt", 0);
        long size = Math.max(1, num(req, "page_size", 20));
        JsonArray list = new JsonArray();
        boolean more = false;
        for (Long id : followedByTimeDesc((int) num(req, "song_type", 0))) {
            if (before > 0 && followTimes.get(id) >= before) {
                continue;
            }
            if (list.size() >= size) {
                more = true;
                break;
            }
            list.add(userSong(id));
        }
        JsonObject d = new JsonObject();
        d.add("follow_song_list", list);
        d.addProperty("has_more", more);
        return ok(d);
    }

    private JsonObject followList(JsonObject req) {
        List<Long> ids = followedByTimeDesc((int) num(req, "song_type", 0));
        JsonArray list = new JsonArray();
        for (Long id : ids) {
            list.add(userSong(id));
        }
        JsonObject d = new JsonObject();
        d.add("follow_song_list", list);
        d.addProperty("total_count", ids.size());
        return ok(d);
    }

    private JsonObject demoList() {
        JsonArray list = new JsonArray();
        for (Long id : songs.keySet()) {
            JsonObject s = userSong(id);
            if (s.get("can_listen_demo").getAsBoolean()) {
                list.add(s);
            }
        }
        JsonObject d = new JsonObject();
        d.add("demo_listen_list", list);
        return ok(d);
    }

    private JsonObject levelInfo() {
        Set<Integer> levels = new java.util.TreeSet<>();
        for (JsonObject s : songs.values()) {
            levels.add(s.getAsJsonObject("song_course_info").get("level").getAsInt());
        }
        JsonArray list = new JsonArray();
        for (Integer level : levels) {
            JsonObject l = new JsonObject();
            l.addProperty("level", level);
            l.addProperty("level_name", "Level " + level);
            l.addProperty("is_default", list.size() == 0);
            list.add(l);
        }
        JsonObject d = new JsonObject();
        d.add("level_list", list);
        return ok(d);
    }

    private JsonObject relevantClass(JsonObject req) {
        long id = num(req, "song_id", -1);
        if (!songs.containsKey(id)) {
            return error(404, "歌曲不存在");
        }
        int level = songs.get(id).getAsJsonObject("song_course_info").get("level").getAsInt();
        JsonObject d = new JsonObject();
        d.addProperty("class_id", "c" + level + "01");
        d.addProperty("live_match_type", 0);
        return ok(d);
    }

    private JsonObject freshUnlock() {
        JsonArray list = new JsonArray();
        for (Long id : songs.keySet()) {
            JsonObject s = userSong(id);
            if (s.get("is_unlock").getAsBoolean() && !followTimes.containsKey(id)) {
                list.add(s);
            }
        }
        JsonObject r = ok();
        r.add("fresh_unlock_list", list);
        return r;
    }

    private JsonObject createShareTask(JsonObject req) {
        long id = num(req, "song_id", -1);
        if (!songs.containsKey(id)) {
            return error(404, "歌曲不存在");
        }
        String taskId = "t" + ids.incrementAndGet();
        JsonObject task = new JsonObject();
        task.addProperty("task_id", taskId);
        task.addProperty("song_id", id);
        task.addProperty("status", 1);
        shareTasks.put(taskId, task);
        JsonObject card = new JsonObject();
        card.addProperty("title", "邀请好友解锁《" + songs.get(id).getAsJsonObject("song_detail").get("name").getAsString() + "》");
        card.addProperty("description", "一起来唱儿歌吧");
        card.addProperty("text_id", "txt_" + taskId);
        card.addProperty("image_url", "/static/img/song_" + id + ".png");
        JsonObject d = new JsonObject();
        d.add("task_base_info", task.deepCopy());
        d.add("card_info", card);
        return ok(d);
    }

    private JsonObject shareTaskBySong(JsonObject req) {
        long id = num(req, "song_id", -1);
        JsonObject d = new JsonObject();
        JsonArray partners = new JsonArray();
        for (JsonObject task : shareTasks.values()) {
            if (num(task, "song_id", -1) == id) {
                d.add("task_base_info", task.deepCopy());
                d.addProperty("task_id", str(task, "task_id"));
                if (num(task, "status", 0) == 2) {
                    JsonObject p = new JsonObject();
                    p.addProperty("user_id", 20001L);
                    p.addProperty("nick_name", "好朋友");
                    p.addProperty("avatar", "/static/img/avatar.png");
                    partners.add(p);
                }
            }
        }
        d.add("partner_list", partners);
        JsonObject dflt = new JsonObject();
        dflt.addProperty("title", "分享给好友即可解锁");
        dflt.addProperty("desc", "邀请1位好友");
        d.add("task_default_info", dflt);
        return ok(d);
    }

    private JsonObject finishShareTask(JsonObject req) {
        JsonObject task = shareTasks.get(str(req, "task_id"));
        if (task == null) {
            return error(404, "任务不存在");
        }
        task.addProperty("status", 2);
        return ok();
    }

    // ------------------------------------------------------------------ classes

    private JsonArray moduleSummaries(String classId) {
        JsonArray list = new JsonArray();
        Set<Integer> done = finishedModules.getOrDefault(classId, Collections.<Integer>emptySet());
        boolean previousDone = true;
        int[] types = moduleTypes(classId);
        for (int i = 0; i < types.length; i++) {
            int seq = i + 1;
            JsonObject m = new JsonObject();
            m.addProperty("module_type", types[i]);
            m.addProperty("module_seq_no", seq);
            m.addProperty("module_name", moduleName(types[i]));
            m.addProperty("unlocked", ownedClasses.contains(classId) && previousDone);
            m.addProperty("finished", done.contains(seq));
            m.addProperty("need_finish", true);
            m.addProperty("resource_key", "lego/" + classId + "_" + seq + ".json");
            m.addProperty("resource_package_url", "/static/zip/" + classId + "_" + seq + ".zip");
            if (types[i] == 4 || types[i] == 15) {
                JsonObject extra = new JsonObject();
                long danceId = dances.keySet().iterator().next();
                extra.addProperty("dance_id", danceId);
                extra.addProperty("dance_name", dances.get(danceId).getAsJsonObject("dance_detail").get("name").getAsString());
                // the dance's content (its reference video, picture, lyric), as the dance list gives it
                m.addProperty("resource_json_data", "{\"content_info\":" + dances.get(danceId).getAsJsonObject("dance_detail")
                        .getAsJsonObject("dance_content").get("content_info_str").getAsString() + "}");
                for (JsonObject w : works.values()) {
                    if (classId.equals(str(w, "class_id"))) {
                        extra.add("user_work_info", w.deepCopy());
                    }
                }
                m.add("module_extra", extra);
            }
            list.add(m);
            previousDone = done.contains(seq);
        }
        return list;
    }

    private JsonObject classDetailReply(JsonObject req) {
        String classId = str(req, "class_id");
        JsonObject c = classes.get(classId);
        if (c == null) {
            return error(404, "课程不存在");
        }
        JsonObject d = c.deepCopy();
        JsonArray modules = moduleSummaries(classId);
        if (num(req, "live_match_type", 0) == 1) {
            // the live room asks for its class (live_match_type 1): one module, the live game's lego and videos
            JsonObject live = liveModuleInfo(classId).getAsJsonObject("data");
            JsonObject res = live.getAsJsonArray("resource_list").get(0).getAsJsonObject();
            live.add("resource_key", res.get("resource_key"));
            live.add("resource_json_data", res.get("resource_json_data"));
            modules = new JsonArray();
            modules.add(live);
        }
        int done = finishedModules.getOrDefault(classId, Collections.<Integer>emptySet()).size();
        d.add("module_summary_list", modules);
        d.addProperty("finished", finishedClasses.contains(classId));
        d.addProperty("star", Math.min(3, done / 2));
        d.addProperty("class_study_uuid", classId + "-" + user.get("user_id").getAsLong());
        return ok(d);
    }

    private JsonObject moduleInfo(JsonObject req) {
        String classId = str(req, "class_id");
        if (!classes.containsKey(classId)) {
            return error(404, "课程不存在");
        }
        if (num(req, "module_type", 0) == LIVE_MODULE_TYPE) {
            return liveModuleInfo(classId);
        }
        int seq = (int) num(req, "module_seq_no", 1);
        if (seq < 1 || seq > moduleTypes(classId).length) {
            return error(404, "模块不存在");
        }
        JsonObject summary = moduleSummaries(classId).get(seq - 1).getAsJsonObject();
        JsonObject d = new JsonObject();
        d.addProperty("class_id", classId);
        d.addProperty("module_type", moduleTypes(classId)[seq - 1]);
        d.addProperty("module_seq_no", seq);
        d.addProperty("module_name", moduleName(moduleTypes(classId)[seq - 1]));
        d.add("unlocked", summary.get("unlocked"));
        d.add("finished", summary.get("finished"));
        d.addProperty("class_finished", finishedClasses.contains(classId));
        d.addProperty("course_resource_type", 1);
        JsonObject res = new JsonObject();
        res.add("resource_key", summary.get("resource_key"));
        res.addProperty("resource_json_data", legoJson(classId, seq));
        res.add("resource_package_url", summary.get("resource_package_url"));
        JsonArray list = new JsonArray();
        list.add(res);
        d.add("resource_list", list);
        JsonObject extra = new JsonObject();
        JsonArray answers = new JsonArray();
        for (JsonObject a : quizAnswers) {
            if (classId.equals(str(a, "class_id")) && num(a, "module_seq_no", -1) == seq) {
                JsonObject q = new JsonObject();
                q.addProperty("question_id", str(a, "id"));
                q.addProperty("vid", str(a, "vid"));
                q.addProperty("duration", num(a, "duration", 0));
                answers.add(q);
            }
        }
        extra.add("question_quiz_info", answers);
        d.add("extra", extra);
        return ok(d);
    }

    private JsonObject moduleFinish(JsonObject req) {
        String classId = str(req, "class_id");
        if (!classes.containsKey(classId)) {
            return error(404, "课程不存在");
        }
        int seq = (int) num(req, "module_seq_no", -1);
        if (seq < 1 || seq > moduleTypes(classId).length) {
            return error(404, "模块不存在");
        }
        finishedModules.computeIfAbsent(classId, k -> new LinkedHashSet<>()).add(seq);
        return ok();
    }

    private JsonObject classFinish(JsonObject req) {
        String classId = str(req, "class_id");
        if (!classes.containsKey(classId)) {
            return error(404, "课程不存在");
        }
        finishedClasses.add(classId);
        JsonObject r = ok();
        r.addProperty("star_num", Math.min(3, finishedModules.getOrDefault(classId, Collections.<Integer>emptySet()).size() / 2));
        return r;
    }

    private JsonObject reward(boolean correct, String interactionId) {
        int before = guaguaguo;
        if (correct) {
            guaguaguo += 1;
        }
        JsonObject d = new JsonObject();
        d.addProperty("interaction_id", interactionId);
        d.addProperty("guaguaguo_num", guaguaguo);
        d.addProperty("get_guaguaguo_num", guaguaguo - before);
        d.addProperty("is_max", false);
        d.addProperty("mot_user_status", 1);
        return d;
    }

    private JsonObject quizSubmit(JsonObject req) {
        String classId = str(req, "class_id");
        JsonObject data = req.has("data") && req.get("data").isJsonObject() ? req.getAsJsonObject("data") : null;
        if (data == null || !classes.containsKey(classId)) {
            return error(400, "参数错误");
        }
        JsonObject answer = data.deepCopy();
        answer.addProperty("class_id", classId);
        quizAnswers.add(answer);
        return ok(reward(bool(data, "correct"), str(data, "interaction_id")));
    }

    private JsonObject evaluationQuestion(JsonObject req) {
        String classId = str(req, "class_id");
        if (!classes.containsKey(classId)) {
            return error(404, "课程不存在");
        }
        JsonObject d = new JsonObject();
        d.addProperty("question_id", "eq_" + classId);
        // the question sheet (QuestionModel JSON); empty once answered
        d.addProperty("content", evaluationAnswers.containsKey(classId + "/eq_" + classId) ? ""
                : "{\"type\":1,\"question\":[{\"id\":\"q1\",\"text\":\"这节课宝贝喜欢吗？\"}],\"option\":["
                + "{\"id\":\"1\",\"text\":\"喜欢\"},{\"id\":\"2\",\"text\":\"一般\"},{\"id\":\"3\",\"text\":\"不喜欢\"}]}");
        return ok(d);
    }

    private JsonObject voiceScoreConfig() {
        JsonObject d = new JsonObject();
        for (int l = 1; l <= 3; l++) {
            JsonArray arr = new JsonArray();
            JsonObject c = new JsonObject();
            c.addProperty("question_type", 1);
            c.addProperty("low_rate", 30 + 10 * l);
            c.addProperty("high_rate", 60 + 10 * l);
            c.addProperty("correct_score", 60);
            arr.add(c);
            d.add("l" + l + "_config", arr);
        }
        return ok(d);
    }

    // ------------------------------------------------------------------ live match

    private JsonObject enterClassroom(JsonObject req) {
        String classId = str(req, "class_id");
        if (!classes.containsKey(classId)) {
            return error(404, "课程不存在");
        }
        JsonObject u = new JsonObject();
        u.addProperty("user_id", user.get("user_id").getAsString());
        u.addProperty("user_name", user.get("nick_name").getAsString());
        u.addProperty("user_avatar", user.get("avatar").getAsString());
        u.addProperty("auth_code", Integer.toHexString((classId + user.get("user_id")).hashCode()));
        JsonObject d = new JsonObject();
        d.addProperty("class_id", classId);
        d.addProperty("class_key", roomKey(classId));
        d.addProperty("vendor", 0);
        d.add("user_info", u);
        return ok(d);
    }

    private JsonObject liveDetailStart(JsonObject req) {
        String classId = str(req, "class_id");
        JsonObject c = classes.get(classId);
        if (c == null) {
            return error(404, "课程不存在");
        }
        JsonObject d = new JsonObject();
        d.add("course_type", c.get("course_type"));
        d.addProperty("level", c.get("level_name").getAsString().substring(1));
        d.add("week_no", c.get("week_no"));
        d.add("cover", c.get("course_cover_image"));
        JsonArray starts = new JsonArray();
        long t = now();
        long base = t - t % 3600000L + 3600000L;
        for (int i = 0; i < 3; i++) {
            starts.add((base + i * 1800000L) / 1000);
        }
        d.add("lession_start", starts);
        d.addProperty("join_first", liveQuizAnswers.isEmpty());
        d.addProperty("max_component_version", 1);
        return ok(d);
    }

    static final int LIVE_MODULE_TYPE = 11;

    // the live game's module: its lego (lego/<class>_11.json, with the quiz bindings) and, as
    // content_info, the pre-class and rule videos around it
    private JsonObject liveModuleInfo(String classId) {
        JsonObject content = new JsonObject();
        String[][] videos = {{"video_pre_class", "vp_"}, {"video_game_rules", "vr_"}};
        for (String[] v : videos) {
            JsonObject video = new JsonObject();
            video.addProperty("vid", v[1] + classId);
            video.addProperty("duration", 20000);
            content.add(v[0], video);
        }
        JsonObject json = new JsonObject();
        json.add("content_info", content);
        JsonObject res = new JsonObject();
        res.addProperty("resource_key", "lego/" + classId + "_" + LIVE_MODULE_TYPE + ".json");
        res.addProperty("resource_json_data", json.toString());
        JsonArray list = new JsonArray();
        list.add(res);
        JsonObject d = new JsonObject();
        d.addProperty("class_id", classId);
        d.addProperty("module_type", LIVE_MODULE_TYPE);
        d.addProperty("module_seq_no", 1);
        d.addProperty("unlocked", ownedClasses.contains(classId));
        d.addProperty("class_finished", finishedClasses.contains(classId));
        d.add("resource_list", list);
        return ok(d);
    }

    private int correctLive(String classId) {
        int n = 0;
        for (JsonObject a : liveQuizAnswers) {
            if (classId.isEmpty() || classId.equals(str(a, "class_id"))) {
                n += bool(a, "correct") ? 1 : 0;
            }
        }
        return n;
    }

    private JsonObject liveDetailEnd(JsonObject req) {
        String classId = str(req, "class_id");
        JsonObject c = classes.get(classId);
        if (c == null) {
            return error(404, "课程不存在");
        }
        int total = 0;
        for (JsonObject a : liveQuizAnswers) {
            total += classId.equals(str(a, "class_id")) ? 1 : 0;
        }
        int right = correctLive(classId);
        JsonObject rank = new JsonObject();
        rank.addProperty("rank_type", 1);
        rank.addProperty("ranking", Math.max(1, 4 - right));
        JsonObject d = new JsonObject();
        d.addProperty("live_detail_type", total > 0 ? 1 : 0);
        d.add("course_type", c.get("course_type"));
        d.addProperty("level", 1);
        d.add("week_no", c.get("week_no"));
        d.add("course_cover_image", c.get("course_cover_image"));
        d.addProperty("question_all_num", Math.max(total, 3));
        d.addProperty("right_question_num", right);
        d.addProperty("student_quiz_count", total);
        d.addProperty("class_count", 1);
        d.addProperty("get_star_num", Math.min(3, right));
        d.addProperty("avg_quiz_time", total == 0 ? 0 : 5000);
        d.addProperty("add_guaguaguo", right > 0);
        d.add("know_point", new JsonArray());
        d.addProperty("extra_desc", "答对" + right + "题");
        d.addProperty("qrcode_url", "/static/img/qrcode.png");
        d.add("rank", rank);
        return ok(d);
    }

    private JsonObject student(int i) {
        JsonObject s = new JsonObject();
        s.addProperty("room_student_id", "s" + i);
        s.addProperty("student_name", i == 0 ? user.get("nick_name").getAsString() : "同学" + i);
        s.addProperty("nickname", i == 0 ? user.get("nick_name").getAsString() : "同学" + i);
        s.addProperty("avatar", "/static/img/avatar.png");
        return s;
    }

    private JsonObject studentGroup(JsonObject req) {
        JsonArray group = new JsonArray();
        for (int i = 1; i <= 3; i++) {
            group.add(student(i));
        }
        JsonObject d = new JsonObject();
        d.addProperty("tutor_key", "tutor_" + str(req, "room_id"));
        d.addProperty("real_num", group.size() + 1);
        d.add("groups", group);
        d.add("student_info", student(0));
        return ok(d);
    }

    private JsonObject liveQuizSubmit(JsonObject req) {
        JsonObject data = req.has("data") && req.get("data").isJsonObject() ? req.getAsJsonObject("data") : null;
        if (data == null) {
            return error(400, "参数错误");
        }
        JsonObject answer = data.deepCopy();
        answer.addProperty("class_id", str(req, "class_id"));
        answer.addProperty("room_id", str(req, "room_id"));
        liveQuizAnswers.add(answer);
        return ok(reward(bool(data, "correct"), str(data, "interaction_id")));
    }

    private JsonObject leaderboard(JsonObject req) {
        int topK = (int) Math.max(1, num(req, "leaderborad_topk", 3));
        int right = correctLive("");
        JsonArray list = new JsonArray();
        int myRank = Math.max(1, 4 - right);
        for (int i = 1; i <= topK; i++) {
            JsonObject s = student(i == myRank ? 0 : i);
            s.addProperty("ranking", i);
            s.addProperty("score", (topK - i + 1) * 10);
            list.add(s);
        }
        JsonObject self = student(0);
        self.addProperty("ranking", myRank);
        self.addProperty("rank_change", right);
        JsonObject d = reward(false, str(req, "question_id"));
        d.add("self_ranking", self);
        d.add("my_info", self.deepCopy());
        d.add("data", list);
        d.add("rank_list", list.deepCopy());
        return ok(d);
    }

    private JsonObject studyReport(JsonObject req) {
        int right = correctLive(str(req, "class_id"));
        JsonObject d = new JsonObject();
        d.addProperty("rank_type", 1);
        d.addProperty("ranking", Math.max(1, 4 - right));
        d.addProperty("stu_total_stars", Math.min(num(req, "lession_total_star", 3), right));
        d.addProperty("right_question_num", right);
        d.addProperty("avg_quiz_time", right == 0 ? 0 : 5000);
        return ok(d);
    }

    // ------------------------------------------------------------------ classroom server (live room)

    private final List<JsonObject> roomChat = new java.util.concurrent.CopyOnWriteArrayList<>();
    private volatile long roomStartsIn = 120;

    /** Seconds from a room's check to its start (negative: a room that began, or ended, before). */
    public void setRoomStartsIn(long seconds) {
        roomStartsIn = seconds;
    }

    /** A class's live room: a number, as the study report's room_id is one. */
    private String roomKey(String classId) {
        return String.valueOf(70000 + new ArrayList<>(classes.keySet()).indexOf(classId));
    }

    /**
     * The live room's classroom server (Pb_Service: room, chat and channel routes). The room opens
     * two minutes after its check (setRoomStartsIn), lasts ten minutes, and names the WebSocket channel "/ws/classroom"
     * (the host setting maps the frontier host to this server).
     */
    public JsonObject classroom(String route, JsonObject req) {
        switch (route) {
            case "room/v1/check_room": {
                String roomId = str(req, "room_id");
                String classId = classes.keySet().stream().filter(c -> roomKey(c).equals(roomId)).findFirst().orElse(roomId);
                if (!classes.containsKey(classId)) {
                    return error(400102, "房间不存在");
                }
                long begin = System.currentTimeMillis() / 1000 + roomStartsIn;
                JsonObject course = new JsonObject();
                course.addProperty("class_id", classId);
                JsonObject room = new JsonObject();
                room.addProperty("room_id", roomId);
                room.addProperty("room_type", 2);
                room.addProperty("begin_time", begin);
                room.addProperty("end_time", begin + 600);
                room.add("course_info", course);
                JsonObject server = new JsonObject();
                server.addProperty("url", "ws://frontier.example/ws/classroom");
                JsonObject frontier = new JsonObject();
                frontier.add("default", server);
                JsonObject config = new JsonObject();
                config.add("frontier", frontier);
                config.addProperty("conn_opt", "{}");
                JsonObject d = new JsonObject();
                d.addProperty("timestamp", System.currentTimeMillis());
                d.addProperty("user_token", "token_" + str(req, "user_id"));
                d.addProperty("msg_channel_id", "channel_" + roomId);
                d.add("room", room);
                d.add("config", config);
                return ok(d);
            }
            case "chat/v1/post_message": {
                JsonObject m = new JsonObject();
                m.addProperty("msg_id", String.valueOf(roomChat.size() + 1));
                m.addProperty("content", str(req, "content"));
                m.addProperty("time", System.currentTimeMillis());
                JsonObject u = new JsonObject();
                u.addProperty("user_id", user.get("user_id").getAsString());
                u.addProperty("user_name", user.get("nick_name").getAsString());
                m.add("user", u);
                roomChat.add(m);
                return ok();
            }
            case "chat/v2/get_message": {
                long after = Long.parseLong(str(req, "last_msg_id").isEmpty() ? "0" : str(req, "last_msg_id"));
                JsonArray messages = new JsonArray();
                for (JsonObject m : roomChat) {
                    if (Long.parseLong(m.get("msg_id").getAsString()) > after) {
                        messages.add(m);
                    }
                }
                JsonObject list = new JsonObject();
                list.addProperty("has_more", false);
                list.add("messages", messages);
                JsonObject r = ok();
                r.add("msg_list", list);
                return r;
            }
            case "channel/v1/get_msgs":
            case "channel/v1/send_msg":
                return ok();
            default:
                return null;
        }
    }

    // ------------------------------------------------------------------ schedule

    private JsonObject lessonCard(String classId) {
        JsonObject c = classes.get(classId);
        int day = c.get("day_no").getAsInt();
        JsonObject l = new JsonObject();
        l.addProperty("class_id", classId);
        l.add("lesson_name", c.get("lesson_title"));
        l.addProperty("lesson_type", 1);
        l.add("course_type", c.get("course_type"));
        l.add("course_type_name", c.get("course_type_name"));
        l.add("package_type", c.get("package_type"));
        l.add("level_name", c.get("level_name"));
        l.addProperty("level", Integer.parseInt(c.get("level_name").getAsString().substring(1)));
        l.add("unit_no", c.get("unit_no"));
        l.add("week_no", c.get("week_no"));
        l.addProperty("day_no", day);
        l.addProperty("unit", 1);
        l.addProperty("week", 1);
        l.addProperty("day", day);
        l.addProperty("group_id", "g1");
        l.add("cover", c.get("course_cover_image"));
        boolean previousDone = day == 1 || finishedClasses.contains(classId.substring(0, 3) + (day - 1));
        l.addProperty("lock", !previousDone);
        l.addProperty("score", Math.min(3, finishedModules.getOrDefault(classId, Collections.<Integer>emptySet()).size() / 2));
        l.addProperty("begin_time", now() - now() % 86400000L + (day - 1) * 86400000L);
        l.addProperty("max_component_version", componentVersions.getOrDefault(classId, 1));
        l.add("live_card", new JsonArray());
        return l;
    }

    private JsonArray cards(int level) {
        JsonArray cards = new JsonArray();
        for (String classId : classes.keySet()) {
            if ((level <= 0 || classId.startsWith("c" + level)) && ownedClasses.contains(classId)) {
                JsonObject card = new JsonObject();
                card.addProperty("card_type", 1);
                card.add("lesson_card", lessonCard(classId));
                cards.add(card);
            }
        }
        return cards;
    }

    private JsonObject scheduleHomepage(JsonObject req) {
        int size = (int) Math.max(1, num(req, "page_size", 10));
        JsonArray all = cards(0);
        JsonArray page = new JsonArray();
        for (int i = 0; i < all.size() && i < size; i++) {
            page.add(all.get(i));
        }
        JsonObject d = new JsonObject();
        d.add("card", page);
        d.addProperty("has_more", all.size() > size);
        d.addProperty("has_schedule", all.size() > 0);
        if (all.size() == 0) {
            return ok(d);
        }
        JsonObject wx = new JsonObject();
        wx.addProperty("card_type", 2);
        JsonObject wxCard = new JsonObject();
        wxCard.addProperty("wx_id", "ef_teacher");
        wxCard.addProperty("group_id", "g1");
        wxCard.addProperty("title", "添加班主任微信");
        wxCard.addProperty("desc", "获取学习报告");
        wxCard.addProperty("img_uri", "/static/img/wx.png");
        wxCard.addProperty("time", now());
        wx.add("wx_card", wxCard);
        page.add(wx);
        return ok(d);
    }

    private JsonObject scheduleList(JsonObject req) {
        JsonObject d = new JsonObject();
        d.add("card", cards((int) num(req, "level", 0)));
        return ok(d);
    }

    private JsonObject classRemind() {
        JsonArray list = new JsonArray();
        for (String classId : classes.keySet()) {
            if (ownedClasses.contains(classId) && !finishedClasses.contains(classId) && list.size() < 2) {
                JsonObject r = new JsonObject();
                r.addProperty("class_id", classId);
                r.add("course_name", classes.get(classId).get("course_name"));
                r.add("begin_time", lessonCard(classId).get("begin_time"));
                list.add(r);
            }
        }
        JsonObject d = new JsonObject();
        d.addProperty("iap_approving", 0);
        d.add("class_remind", list);
        return ok(d);
    }

    // ------------------------------------------------------------------ dances

    private JsonObject danceList(JsonObject req) {
        int size = (int) Math.max(1, num(req, "page_size", 10));
        String last = str(req, "last_label");
        JsonArray list = new JsonArray();
        boolean more = false;
        String lastLabel = "";
        for (Map.Entry<Long, JsonObject> e : dances.entrySet()) {
            if (!last.isEmpty() && e.getKey() <= Long.parseLong(last)) {
                continue;
            }
            if (list.size() >= size) {
                more = true;
                break;
            }
            list.add(userDance(e.getKey()));
            lastLabel = String.valueOf(e.getKey());
        }
        JsonObject d = new JsonObject();
        d.addProperty("has_more", more);
        d.addProperty("first_label", list.size() == 0 ? "" : list.get(0).getAsJsonObject()
                .getAsJsonObject("dance_detail").get("dance_id").getAsString());
        d.addProperty("last_label", lastLabel);
        d.addProperty("page_size", size);
        d.add("list", list);
        return ok(d);
    }

    private JsonObject danceBySong(JsonObject req) {
        long songId = num(req, "song_id", -1);
        if (!songs.containsKey(songId)) {
            return error(404, "歌曲不存在");
        }
        List<Long> danceIds = new ArrayList<>(dances.keySet());
        JsonObject d = new JsonObject();
        d.add("dance_info", userDance(danceIds.get((int) (songId % danceIds.size()))));
        return ok(d);
    }

    private JsonObject danceById(JsonObject req) {
        long id = num(req, "dance_id", -1);
        if (!dances.containsKey(id)) {
            return error(404, "舞蹈不存在");
        }
        JsonObject d = new JsonObject();
        d.add("dance_info", userDance(id));
        return ok(d);
    }

    private JsonObject weekRecommend() {
        List<Long> danceIds = new ArrayList<>(dances.keySet());
        long week = now() / (7L * 86400000L);
        JsonObject d = new JsonObject();
        d.add("user_dance_info", userDance(danceIds.get((int) (week % danceIds.size()))));
        return ok(d);
    }

    private JsonObject workList(JsonObject req) {
        int pageNo = (int) Math.max(1, num(req, "page_no", 1));
        int size = (int) Math.max(1, num(req, "page_size", 10));
        List<JsonObject> all = new ArrayList<>(works.values());
        Collections.reverse(all);
        JsonArray list = new JsonArray();
        for (int i = (pageNo - 1) * size; i < all.size() && i < pageNo * size; i++) {
            list.add(all.get(i).deepCopy());
        }
        JsonObject d = new JsonObject();
        d.addProperty("page_size", size);
        d.addProperty("total", all.size());
        d.add("list", list);
        return ok(d);
    }

    private JsonObject submitWork(JsonObject req) {
        long danceId = num(req, "dance_id", -1);
        JsonObject dance = dances.get(danceId);
        if (dance == null || str(req, "work_vid").isEmpty()) {
            return error(400, "参数错误");
        }
        String workId = "w" + ids.incrementAndGet();
        JsonObject work = new JsonObject();
        work.addProperty("work_id", workId);
        work.addProperty("dance_id", danceId);
        work.add("dance_name", dance.getAsJsonObject("dance_detail").get("name"));
        work.add("dance_detail", dance.get("dance_detail").deepCopy());
        work.add("dance_course_info", dance.get("dance_course_info").deepCopy());
        work.add("work_course_info", dance.get("dance_course_info").deepCopy());
        JsonObject detail = new JsonObject();
        detail.addProperty("cover", str(req, "cover_uri"));
        JsonObject video = new JsonObject();
        video.addProperty("vid", str(req, "work_vid"));
        detail.add("video_info", video);
        detail.addProperty("set_background", num(req, "set_background", 0));
        work.add("work_detail", detail);
        work.add("video_info", video.deepCopy());
        work.addProperty("visible_status", 1);
        work.addProperty("create_time", now());
        work.addProperty("class_id", str(req, "class_id"));
        works.put(workId, work);
        JsonObject d = new JsonObject();
        d.add("work_info", work.deepCopy());
        return ok(d);
    }

    private JsonObject deleteWork(JsonObject req) {
        return works.remove(str(req, "work_id")) == null ? error(404, "作品不存在") : ok();
    }

    private JsonObject workShareInfo(JsonObject req) {
        JsonObject dance = dances.get(num(req, "dance_id", -1));
        if (dance == null) {
            return error(404, "舞蹈不存在");
        }
        String name = dance.getAsJsonObject("dance_detail").get("name").getAsString();
        JsonObject d = new JsonObject();
        d.addProperty("share_cover", "/static/img/dance_" + num(req, "dance_id", -1) + ".png");
        d.addProperty("title", user.get("nick_name").getAsString() + "跳了《" + name + "》");
        d.addProperty("describe", "快来看看我的舞蹈吧");
        return ok(d);
    }

    // ------------------------------------------------------------------ goods, misc

    /** A full url of this server (the host setting names it), as the app's pictures and web pages take. */
    private static String site(String path) {
        return "http://" + com.bytedance.ttnet.hostmap.HostMapping.target() + path;
    }

    private JsonObject homepageMaterial(JsonObject req) {
        JsonArray types = req.has("material_types") && req.get("material_types").isJsonArray()
                ? req.getAsJsonArray("material_types") : new JsonArray();
        JsonArray idList = new JsonArray();
        JsonObject entities = new JsonObject();
        int[] wanted = types.size() == 0 ? new int[]{1, 2} : new int[types.size()];
        for (int i = 0; i < types.size(); i++) {
            wanted[i] = types.get(i).getAsInt();
        }
        for (int type : wanted) {
            String id = "m" + type;
            JsonObject m = new JsonObject();
            m.addProperty("material_id", id);
            m.addProperty("material_type", type);
            m.addProperty("title", type == 1 ? "开屏活动" : "首页横幅");
            m.addProperty("desc", "素材" + type);
            JsonArray pics = new JsonArray();
            JsonObject pic = new JsonObject();
            pic.addProperty("pic_short_url", site("/static/img/material_" + type + ".png"));
            pics.add(pic);
            m.add("pic", pics);
            m.addProperty("start_time", now() - 86400000L);
            m.addProperty("end_time", now() + 86400000L);
            m.addProperty("jump_url", "/static/page/material_" + type + ".html");
            idList.add(id);
            entities.add(id, m);
        }
        JsonObject d = new JsonObject();
        d.addProperty("pay_status", user.get("pay_status").getAsInt());
        d.add("material_ids", idList);
        d.add("material_entities", entities);
        d.addProperty("total_count", idList.size());
        return ok(d);
    }

    private JsonObject hpSaleList() {
        JsonArray cards = new JsonArray();
        String[] names = {"英语启蒙系统课", "思维体验课"};
        for (int i = 0; i < names.length; i++) {
            JsonObject c = new JsonObject();
            c.addProperty("name", names[i]);
            c.addProperty("pic_url", "/static/img/goods_" + i + ".png");
            c.addProperty("original_price", 99900);
            c.addProperty("price", i == 0 ? 69900 : 0);
            c.addProperty("description", i == 0 ? "12个月系统学习" : "0元体验");
            c.addProperty("direct_to", site("/static/page/goods_" + i + ".html"));
            c.addProperty("course_type", i + 1);
            c.addProperty("course_type_name", i == 0 ? "英语" : "思维");
            cards.add(c);
        }
        JsonObject d = new JsonObject();
        d.add("cards", cards);
        d.addProperty("iap_approving", 0);
        return ok(d);
    }

    private JsonObject freeCourseImage() {
        JsonObject d = new JsonObject();
        d.addProperty("head_pic", "/static/img/free_head.png");
        d.addProperty("main_pic", "/static/img/free_main.png");
        d.addProperty("trial_course_pic", "/static/img/free_trial.png");
        return ok(d);
    }

    private int remindOf(int area) {
        switch (area) {
            case 1:
                return (int) ownedClasses.stream().filter(c -> !finishedClasses.contains(c)).count();
            case 2:
                return works.size();
            default:
                return 0;
        }
    }

    private JsonObject remind(JsonObject req) {
        JsonObject d = new JsonObject();
        d.addProperty("remind", remindOf((int) num(req, "remind_area", 0)));
        return ok(d);
    }

    private JsonObject remindV2(JsonObject req) {
        JsonArray list = new JsonArray();
        if (req.has("remind_area_list") && req.get("remind_area_list").isJsonArray()) {
            for (JsonElement e : req.getAsJsonArray("remind_area_list")) {
                JsonObject r = new JsonObject();
                r.addProperty("remind_area", e.getAsInt());
                r.addProperty("remind_type", remindOf(e.getAsInt()) > 0 ? 1 : 0);
                list.add(r);
            }
        }
        JsonObject d = new JsonObject();
        d.add("remind_list", list);
        return ok(d);
    }

    private JsonObject createFreeOrder(JsonObject req) {
        // free trial course: the order adds its trial class (the first class) to what the user owns; paid goods stay unpaid
        JsonObject d = new JsonObject();
        d.addProperty("already_bought", finishedNotices.contains("order:" + str(req, "goods_id")));
        finishedNotices.add("order:" + str(req, "goods_id"));
        d.addProperty("class_id", classes.keySet().iterator().next());
        ownedClasses.add(classes.keySet().iterator().next());
        return ok(d);
    }

    private JsonObject staticResource(JsonObject req) {
        JsonArray tpls = new JsonArray();
        for (int i = 1; i <= 3; i++) {
            JsonObject t = new JsonObject();
            t.addProperty("tpl_id", 300 + i);
            t.addProperty("big_tos", "/static/img/tpl_" + i + "_big.png");
            t.addProperty("narrow_tos", site("/static/img/tpl_" + i + "_narrow.png")); // the thumbnail, as a url
            tpls.add(t);
        }
        JsonObject d = new JsonObject();
        d.add("dance_work_tpl", tpls);
        return ok(d);
    }

    private JsonObject unifyNotice() {
        JsonArray list = new JsonArray();
        String id = "notice_privacy_v1";
        if (!finishedNotices.contains(id)) {
            JsonObject n = new JsonObject();
            n.addProperty("notice_id", id);
            n.addProperty("title", "隐私政策更新");
            n.addProperty("content", "我们更新了隐私政策，请查看。");
            n.addProperty("app_name", "小乐英语");
            list.add(n);
        }
        JsonObject d = new JsonObject();
        d.addProperty("show_notice", list.size() > 0 ? 1 : 0);
        d.add("biz_list", list);
        return ok(d);
    }

    /**
     * A feedback post (the parts app_name, appkey, content, multi_image, image_list): kept, and
     * answered with its id; one without content is refused.
     */
    public synchronized JsonObject feedback(Map<String, String> parts) {
        JsonObject r = new JsonObject();
        String content = parts.get("content");
        if (content == null || content.trim().isEmpty()) {
            r.addProperty("message", "content is empty");
            r.addProperty("errCode", 1);
            return r;
        }
        feedbacks.add(new LinkedHashMap<>(parts));
        r.addProperty("message", "success");
        r.addProperty("feedbackId", (long) ids.incrementAndGet());
        r.addProperty("errCode", 0);
        return r;
    }

    /**
     * A panel's effects on the effect server: the stickers of "default", the filters of "lvjing"; each
     * effect's package is a zip under /static/zip/. An unknown panel is refused.
     */
    public JsonObject effects(String panel) {
        String[][] set = "default".equals(panel) ? new String[][]{{"1001", "小兔耳朵"}, {"1002", "星星眼镜"}}
                : "lvjing".equals(panel) ? new String[][]{{"2001", "清新"}, {"2002", "暖阳"}} : null;
        JsonObject r = new JsonObject();
        if (set == null) {
            r.addProperty("status_code", 2);
            r.addProperty("message", "unknown panel " + panel);
            return r;
        }
        JsonArray effects = new JsonArray();
        for (String[] e : set) {
            JsonObject effect = new JsonObject();
            effect.addProperty("effect_id", e[0]);
            effect.addProperty("name", e[1]);
            JsonArray urls = new JsonArray();
            urls.add("/static/zip/effect_" + e[0] + ".zip");
            JsonObject file = new JsonObject();
            file.add("url_list", urls);
            effect.add("file_url", file);
            effect.add("requirements", new JsonArray());
            effects.add(effect);
        }
        JsonObject d = new JsonObject();
        d.add("effects", effects);
        r.addProperty("status_code", 0);
        r.add("data", d);
        return r;
    }

    /** Keeps an uploaded file (the uploader's server): a video gets a vid, an image a store uri. */
    public synchronized JsonObject upload(String kind, byte[] bytes) {
        String id = kind + "_" + ids.incrementAndGet();
        uploads.add(id);
        uploadedFiles.put("video".equals(kind) ? "upload/" + id + ".mp4" : "img/" + id + ".png", bytes);
        JsonObject d = new JsonObject();
        d.addProperty("video".equals(kind) ? "vid" : "uri", "video".equals(kind) ? id : "img/" + id + ".png");
        d.addProperty("size", bytes.length);
        return d;
    }

    public synchronized List<String> uploads() {
        return new ArrayList<>(uploads);
    }

    public synchronized List<JsonObject> quizAnswers() {
        return new ArrayList<>(quizAnswers);
    }

    public synchronized List<Map<String, String>> feedbacks() {
        return new ArrayList<>(feedbacks);
    }

    /** Server settings the settings fetch reads (/service/settings/...). */
    public synchronized JsonObject serverSettings(String query) {
        JsonObject settings = new JsonObject();
        JsonObject platform = new JsonObject();
        platform.addProperty("user_protocol_url", "/static/page/protocol.html");
        platform.addProperty("privacy_url", "/static/page/privacy.html");
        settings.add("ggl_platform_business", platform);
        JsonObject business = new JsonObject();
        business.addProperty("record_wait_time", 3000);
        business.addProperty("lesson_cache_size", 3);
        settings.add("ef_business_settings", business);
        JsonObject android = new JsonObject();
        android.addProperty("SINGSOUND_SCORE_THRESHOLD", 50);
        android.addProperty("AILAB_SCORE_THRESHOLD", 35);
        android.addProperty("DUB_RECORD_AUTO_STOP_SCORE", 70);
        android.addProperty("VOICE_ANSWER_AUTO_STOP_SCORE", 85);
        android.addProperty("video_resolution", "1080p");
        android.addProperty("live_video_resolution", "480p");
        android.addProperty("lesson_max_cache_size", 5);
        android.addProperty("record_eval_max_wait_time", 3000);
        android.addProperty("custom_video_mark", 1);
        android.addProperty("IMAGEX_UPLOAD_DOMAIN", "127.0.0.1");
        com.google.gson.JsonArray jsb = new com.google.gson.JsonArray();
        jsb.add("127.0.0.1");
        jsb.add("app\\.example"); // the app's own pages: app.example and its www. and course. hosts
        android.add("web_jsb_allow_domain", jsb);
        settings.add("ef_config_android", android);
        JsonObject oneKey = new JsonObject();
        for (String carrier : new String[]{"cm_config", "cu_config", "ct_config"}) {
            JsonObject enabled = new JsonObject();
            enabled.addProperty("is_enable", 1);
            oneKey.add(carrier, enabled);
        }
        JsonObject account = new JsonObject();
        account.add("onekey_login_config", oneKey);
        settings.add("sdk_key_accountSDK", account);
        JsonObject data = new JsonObject();
        data.add("settings", settings);
        data.addProperty("settings_time", now() / 1000);
        JsonObject r = new JsonObject();
        r.addProperty("message", "success");
        r.add("data", data);
        return r;
    }

    // ------------------------------------------------------------------ app update

    private int latestVersionCode;
    private int forceUpdate;

    /** Makes the update check (/check_version/...) offer versionCode; 0 offers none. */
    public synchronized void setLatestVersion(int versionCode, boolean force) {
        latestVersionCode = versionCode;
        forceUpdate = force ? 1 : 0;
    }

    /** The update check's answer: the offered version with its APK under /static/update/. */
    public synchronized JsonObject checkVersion(String query) {
        JsonObject d = new JsonObject();
        if (latestVersionCode > 0) {
            d.addProperty("tip_version_code", latestVersionCode);
            d.addProperty("tip_version_name", latestVersionCode / 10000 + "." + latestVersionCode / 100 % 100 + "." + latestVersionCode % 100);
            d.addProperty("title", "发现新版本");
            d.addProperty("whats_new", "新增儿歌\\n修复已知问题");
            d.addProperty("download_url", "https://updates.example/static/update/ef_update_" + latestVersionCode + ".apk");
            d.addProperty("force_update", forceUpdate);
        }
        JsonObject r = new JsonObject();
        r.addProperty("message", "success");
        r.add("data", d);
        return r;
    }

    // ------------------------------------------------------------------ static files

    static String mimeOf(String name) {
        if (name.endsWith(".json")) {
            return "application/json; charset=utf-8";
        }
        if (name.endsWith(".png")) {
            return "image/png";
        }
        if (name.endsWith(".zip")) {
            return "application/zip";
        }
        if (name.endsWith(".mp4")) {
            return "video/mp4";
        }
        if (name.endsWith(".html")) {
            return "text/html; charset=utf-8";
        }
        return "text/plain; charset=utf-8";
    }

    private String legoJson(String classId, int seq) {
        JsonObject lego = new JsonObject();
        lego.addProperty("class_id", classId);
        lego.addProperty("module_seq_no", seq);
        JsonArray modules = new JsonArray();
        JsonObject video = new JsonObject();
        video.addProperty("module_type", "video");
        video.addProperty("vid", "vc_" + classId + "_" + seq);
        video.addProperty("duration", 60000);
        JsonArray bindings = new JsonArray();
        for (int i = 0; seq == LIVE_MODULE_TYPE && i < 3; i++) {
            JsonObject quiz = new JsonObject();
            quiz.addProperty("id", classId + "_live_" + (i + 1));
            quiz.addProperty("start_time", 10000 + i * 15000);
            quiz.addProperty("interaction_type", "choice");
            quiz.addProperty("component_code", 19);
            quiz.addProperty("countdown_time", 10000);
            // a listen-and-choose quiz: the right option is the first ("red")
            quiz.add("data", com.google.gson.JsonParser.parseString("{\"question_id\":" + (i + 1) + ",\"question\":{\"text\":\"Which one is red?\"},"
                    + "\"options\":[{\"id\":\"a\",\"text\":\"red\"},{\"id\":\"b\",\"text\":\"blue\"}],\"answer\":[\"a\"]}"));
            bindings.add(quiz);
        }
        video.add("binding", bindings);
        modules.add(video);
        lego.add("modules", modules);
        return lego.toString();
    }

    /** The bytes of a static file, or null for a name the server does not have. */
    public synchronized byte[] staticFile(String name) {
        if (uploadedFiles.containsKey(name)) {
            return uploadedFiles.get(name);
        }
        if (name.startsWith("lego/") && name.endsWith(".json")) {
            String key = name.substring(5, name.length() - 5);
            int us = key.lastIndexOf('_');
            if (us > 0 && classes.containsKey(key.substring(0, us))) {
                return legoJson(key.substring(0, us), Integer.parseInt(key.substring(us + 1)))
                        .getBytes(StandardCharsets.UTF_8);
            }
            return null;
        }
        if (name.startsWith("lyric/") && name.endsWith(".lrc")) {
            String key = name.substring(6, name.length() - 4);
            String title = null;
            if (key.startsWith("song_")) {
                JsonObject s = songs.get(Long.parseLong(key.substring(5)));
                title = s == null ? null : s.getAsJsonObject("song_detail").get("name").getAsString();
            } else if (key.startsWith("dance_")) {
                JsonObject d = dances.get(Long.parseLong(key.substring(6)));
                title = d == null ? null : d.getAsJsonObject("dance_detail").get("name").getAsString();
            }
            if (title == null) {
                return null;
            }
            StringBuilder lrc = new StringBuilder("[ti:" + title + "]\n");
            String[] words = title.split(" ");
            for (int i = 0; i < 4; i++) {
                lrc.append(String.format("[00:%02d.00]%s\n", i * 5, i < words.length ? words[i] : title));
            }
            return lrc.toString().getBytes(StandardCharsets.UTF_8);
        }
        if (name.startsWith("zip/") && name.endsWith(".zip")) {
            return zip(name.substring(4, name.length() - 4));
        }
        if (name.startsWith("edux-data/ef_facsimile_") && name.endsWith(".zip")) {
            return facsimileZip();
        }
        if (name.startsWith("img/") && name.endsWith(".png")) {
            return png(name.hashCode());
        }
        if (name.startsWith("audio/")) {
            return ("ID3-local-" + name).getBytes(StandardCharsets.UTF_8);
        }
        if (name.startsWith("update/") && name.endsWith(".apk")) {
            byte[] apk = new byte[64 * 1024];
            System.arraycopy("PK-local-update".getBytes(StandardCharsets.UTF_8), 0, apk, 0, 15);
            return apk;
        }
        if (name.startsWith("page/") && name.endsWith(".html")) {
            return ("<html><body><h1>" + name.substring(5, name.length() - 5) + "</h1></body></html>")
                    .getBytes(StandardCharsets.UTF_8);
        }
        return null;
    }

    private byte[] zip(String key) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(out)) {
                zip.putNextEntry(new ZipEntry(key + "/manifest.json"));
                JsonObject manifest = new JsonObject();
                manifest.addProperty("key", key);
                manifest.addProperty("version", 1);
                zip.write(manifest.toString().getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
                zip.putNextEntry(new ZipEntry(key + "/cover.png"));
                zip.write(png(key.hashCode()));
                zip.closeEntry();
            }
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The tracing resources of the pinyin letters (the characters set and the animations set are served alike):
     * per letter its stroke pictures, its stroke points and its finish animation (a placeholder dot).
     */
    private byte[] facsimileZip() {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(out)) {
                for (char c = 'a'; c <= 'z'; c++) {
                    for (String part : new String[]{"content", "pen_start", "pen_end", "full", "pen_arrow", "line_position"}) {
                        zip.putNextEntry(new ZipEntry("facsimile_characters/" + c + "/" + c + "_" + part + "@3x.png"));
                        zip.write(png(c));
                        zip.closeEntry();
                    }
                    zip.putNextEntry(new ZipEntry("facsimile_characters/" + c + "/" + c + "_points.json"));
                    zip.write(("{\"character\":\"" + c + "\",\"color\":\"#FF4D4D\",\"paths\":[[{\"x\":0.2,\"y\":0.5},{\"x\":0.8,\"y\":0.5}]]}")
                            .getBytes(StandardCharsets.UTF_8));
                    zip.closeEntry();
                    ByteArrayOutputStream animation = new ByteArrayOutputStream();
                    try (ZipOutputStream inner = new ZipOutputStream(animation)) {
                        inner.putNextEntry(new ZipEntry("data.json"));
                        inner.write(("{\"v\":\"5.5.7\",\"fr\":30,\"ip\":0,\"op\":6,\"w\":10,\"h\":10,\"nm\":\"placeholder\",\"ddd\":0,"
                                + "\"assets\":[],\"layers\":[{\"ddd\":0,\"ind\":1,\"ty\":4,\"nm\":\"dot\",\"sr\":1,\"ks\":{\"o\":{\"a\":0,\"k\":100},"
                                + "\"r\":{\"a\":0,\"k\":0},\"p\":{\"a\":0,\"k\":[5,5,0]},\"a\":{\"a\":0,\"k\":[0,0,0]},\"s\":{\"a\":0,\"k\":[100,100,100]}},"
                                + "\"ao\":0,\"shapes\":[{\"ty\":\"el\",\"d\":1,\"s\":{\"a\":0,\"k\":[8,8]},\"p\":{\"a\":0,\"k\":[0,0]},\"nm\":\"circle\"},"
                                + "{\"ty\":\"fl\",\"c\":{\"a\":0,\"k\":[1,0.3,0.3,1]},\"o\":{\"a\":0,\"k\":100},\"r\":1,\"nm\":\"fill\"}],"
                                + "\"ip\":0,\"op\":6,\"st\":0,\"bm\":0}]}").getBytes(StandardCharsets.UTF_8));
                        inner.closeEntry();
                    }
                    zip.putNextEntry(new ZipEntry(c + ".zip"));
                    zip.write(animation.toByteArray());
                    zip.closeEntry();
                }
            }
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A 1x1 PNG whose colour comes from the seed. */
    static byte[] png(int seed) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            chunk(out, "IHDR", new byte[]{0, 0, 0, 1, 0, 0, 0, 1, 8, 2, 0, 0, 0});
            java.util.zip.Deflater deflater = new java.util.zip.Deflater();
            deflater.setInput(new byte[]{0, (byte) (seed >> 16), (byte) (seed >> 8), (byte) seed});
            deflater.finish();
            byte[] buf = new byte[64];
            int n = deflater.deflate(buf);
            byte[] idat = new byte[n];
            System.arraycopy(buf, 0, idat, 0, n);
            chunk(out, "IDAT", idat);
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        out.write(new byte[]{(byte) (data.length >>> 24), (byte) (data.length >>> 16), (byte) (data.length >>> 8), (byte) data.length});
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        long v = crc.getValue();
        out.write(new byte[]{(byte) (v >>> 24), (byte) (v >>> 16), (byte) (v >>> 8), (byte) v});
    }

    // ------------------------------------------------------------------ WebSocket channel

    String channelHello(String path) {
        JsonObject o = new JsonObject();
        o.addProperty("type", "connected");
        o.addProperty("channel", path);
        o.addProperty("ts", now());
        return o.toString();
    }

    String channelAck(String path, String text) {
        JsonObject o = new JsonObject();
        o.addProperty("type", "ack");
        o.addProperty("channel", path);
        o.addProperty("length", text.length());
        o.addProperty("ts", now());
        return o.toString();
    }
}
