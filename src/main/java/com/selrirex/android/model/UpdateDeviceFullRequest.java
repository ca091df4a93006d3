/*
 * Describes a device as a flat set of public, mutable fields. Gson maps each field to and from the
 * JSON key named in its @SerializedName annotation. Callers assign fields directly, since there
 * are no setters, and a null reference field means the value was not supplied. The isSet methods
 * turn that null check into a presence flag. equals and hashCode both read every field in the same
 * order through those flags, so requests that are equal also hash alike, and clone gives a shallow
 * copy through Object.clone.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.apache.thrift.TBaseHelper;

/**
 * Once the no-argument constructor runs, every reference-typed field is null, which equals and
 * hashCode treat as absent; only did starts with a real value, 0.
 */
@RpcKeep
public class UpdateDeviceFullRequest implements Serializable, Cloneable {

    /**
     * A fixed serial version stops Java serialization from deriving one from the class shape.
     * Compatible changes such as adding a field then do not by themselves make previously
     * serialized streams fail with an InvalidClassException.
     */
    private static final long serialVersionUID = 0L;

    /**
     * A primitive long has no null state, so a request that never assigns it carries 0. equals and
     * hashCode treat this field as always present, unlike every other field here.
     */
    @SerializedName("did")
    public long did;

    /**
     * The annotation string, not the Java name, is the JSON key, so renaming the field leaves the
     * wire format alone but editing the string changes it. With Gson's default settings a null
     * field is left out of the output rather than written as null.
     */
    @SerializedName("clientudid")
    public String clientudid;

    @SerializedName("os_version")
    public String osVersion;

    /**
     * Boxed rather than int so that null can mean not supplied. equals compares it with
     * Integer.equals, which compares values rather than references.
     */
    @SerializedName("os_api")
    public Integer osApi;

    @SerializedName("carrier")
    public String carrier;

    @SerializedName("idfa")
    public String idfa;

    @SerializedName("mc")
    public String mc;

    @SerializedName("resolution")
    public String resolution;

    @SerializedName("display_density")
    public String displayDensity;

    @SerializedName("os")
    public String os;

    @SerializedName("model")
    public String model;

    @SerializedName("pc_serial")
    public String pcSerial;

    /**
     * Zero here is a set value and differs from null: a request with 0 and one with null are
     * unequal and get different hash markers.
     */
    @SerializedName("cheat_code")
    public Integer cheatCode;

    @SerializedName("openudid")
    public String openudid;

    @SerializedName("auth_status")
    public Integer authStatus;

    @SerializedName("rom")
    public String rom;

    /**
     * Holds three states: null, TRUE and FALSE. FALSE counts as set, so a request holding FALSE is
     * not equal to one holding null.
     */
    @SerializedName("is_jailbroken")
    public Boolean isJailbroken;

    @SerializedName("language")
    public String language;

    @SerializedName("region")
    public String region;

    @SerializedName("tz_name")
    public String tzName;

    /**
     * Integer like osApi, so an offset of 0 is present and distinct from an unsupplied offset.
     */
    @SerializedName("tz_offset")
    public Integer tzOffset;

    @SerializedName("udid")
    public String udid;

    @SerializedName("build_serial")
    public String buildSerial;

    @SerializedName("pc_uuid")
    public String pcUuid;

    @SerializedName("macos_uuid")
    public String macosUuid;

    @SerializedName("oaid")
    public String oaid;

    @SerializedName("device_brand")
    public String deviceBrand;

    @SerializedName("drm_id")
    public String drmId;

    @SerializedName("drm_provider")
    public String drmProvider;

    /**
     * Same three-state rule as isJailbroken: FALSE is present, only null is absent.
     */
    @SerializedName("is_track_limited")
    public Boolean isTrackLimited;

    @SerializedName("google_aid")
    public String googleAid;

    @SerializedName("macos_serial")
    public String macosSerial;

    @SerializedName("local_tz_name")
    public String localTzName;

    /**
     * Stored as text, so no parsing, range check or format check happens in this class, and equals
     * compares the characters exactly.
     */
    @SerializedName("startup_time")
    public String startupTime;

    @SerializedName("mb_time")
    public String mbTime;

    @SerializedName("phone_name")
    public String phoneName;

    /**
     * Held as a String, so equals compares text, not numbers: "4" and "04" are unequal and hash
     * differently.
     */
    @SerializedName("cpu_num")
    public String cpuNum;

    /**
     * Text comparison applies here as it does to cpuNum, so two spellings of the same amount count
     * as different requests.
     */
    @SerializedName("disk_total")
    public String diskTotal;

    /**
     * Also text, with the same exact-character comparison as diskTotal.
     */
    @SerializedName("mem_total")
    public String memTotal;

    @SerializedName("tizen_duid")
    public String tizenDuid;

    @SerializedName("tizen_uuid")
    public String tizenUuid;

    @SerializedName("tizen_tifa")
    public String tizenTifa;

    /**
     * Leaves every field at its Java default. When Gson builds an instance through this
     * constructor, any key missing from the JSON keeps that default: null for references and 0 for
     * did.
     */
    public UpdateDeviceFullRequest() {
    }

    private static Class fieldTypeClassRef = FieldType.class;

    /**
     * Rejects null and objects of other types, then hands off to the typed overload. A subclass
     * instance passes the instanceof test, so the comparison is not limited to this exact class.
     */
    @Override
    public boolean equals(Object this_object) {
        if (this_object == null) {
            return false;
        }
        if (this_object instanceof UpdateDeviceFullRequest) {
            // The cast makes the compiler pick the typed overload; without it this call would
            // resolve to the Object overload again and recurse until the stack overflows.
            return this.equals((UpdateDeviceFullRequest) this_object);
        }
        return false;
    }

    /**
     * Can be called directly with a typed argument, which skips the instanceof check. A null
     * argument returns false rather than throwing.
     */
    public boolean equals(UpdateDeviceFullRequest _UpdateDeviceFullRequest) {
        if (_UpdateDeviceFullRequest == null) {
            return false;
        }

        // Identity shortcut: the same instance is equal without walking all 42 fields.
        if (this == _UpdateDeviceFullRequest) {
            return true;
        }

        // did is primitive, so both presence flags are fixed to true and this block reduces to a
        // plain value comparison. It keeps the same shape as the per-field blocks that follow.
        boolean this_present_did = true;
        boolean that_present_did = true;
        if (this_present_did || that_present_did) {
            if (!(this_present_did && that_present_did)) {
                return false;
            }

            if (this.did != _UpdateDeviceFullRequest.did) {
                return false;
            }
        }

        // Every optional field follows one rule. Absent on both sides matches and moves on, absent
        // on one side only returns false, and present on both compares with equals. For example,
        // null and null passes, null and "x" returns false, and "x" and "X" returns false because
        // String.equals is case-sensitive.
        boolean this_present_clientudid = isSetClientudid();
        boolean that_present_clientudid = _UpdateDeviceFullRequest.isSetClientudid();
        if (this_present_clientudid || that_present_clientudid) {
            if (!(this_present_clientudid && that_present_clientudid)) {
                return false;
            }
            // This dereference cannot throw, because the guard above has already returned unless
            // both sides are non-null.
            if (!this.clientudid.equals(_UpdateDeviceFullRequest.clientudid)) {
                return false;
            }
        }

        boolean this_present_osVersion = isSetOsVersion();
        boolean that_present_osVersion = _UpdateDeviceFullRequest.isSetOsVersion();
        if (this_present_osVersion || that_present_osVersion) {
            if (!(this_present_osVersion && that_present_osVersion)) {
                return false;
            }
            if (!this.osVersion.equals(_UpdateDeviceFullRequest.osVersion)) {
                return false;
            }
        }

        boolean this_present_osApi = isSetOsApi();
        boolean that_present_osApi = _UpdateDeviceFullRequest.isSetOsApi();
        if (this_present_osApi || that_present_osApi) {
            if (!(this_present_osApi && that_present_osApi)) {
                return false;
            }
            if (!this.osApi.equals(_UpdateDeviceFullRequest.osApi)) {
                return false;
            }
        }

        // The comparison order differs from the declaration order and mirrors hashCode. Order only
        // decides which mismatch returns first. The set of fields must stay in step with hashCode:
        // a field hashed but not compared would let equal objects hash differently.
        boolean this_present_isJailbroken = isSetIsJailbroken();
        boolean that_present_isJailbroken = _UpdateDeviceFullRequest.isSetIsJailbroken();
        if (this_present_isJailbroken || that_present_isJailbroken) {
            if (!(this_present_isJailbroken && that_present_isJailbroken)) {
                return false;
            }
            // Boolean.equals compares the wrapped values, so two distinct Boolean objects that
            // both hold TRUE are equal here.
            if (!this.isJailbroken.equals(_UpdateDeviceFullRequest.isJailbroken)) {
                return false;
            }
        }

        boolean this_present_carrier = isSetCarrier();
        boolean that_present_carrier = _UpdateDeviceFullRequest.isSetCarrier();
        if (this_present_carrier || that_present_carrier) {
            if (!(this_present_carrier && that_present_carrier)) {
                return false;
            }
            if (!this.carrier.equals(_UpdateDeviceFullRequest.carrier)) {
                return false;
            }
        }

        boolean this_present_idfa = isSetIdfa();
        boolean that_present_idfa = _UpdateDeviceFullRequest.isSetIdfa();
        if (this_present_idfa || that_present_idfa) {
            if (!(this_present_idfa && that_present_idfa)) {
                return false;
            }
            if (!this.idfa.equals(_UpdateDeviceFullRequest.idfa)) {
                return false;
            }
        }

        boolean this_present_rom = isSetRom();
        boolean that_present_rom = _UpdateDeviceFullRequest.isSetRom();
        if (this_present_rom || that_present_rom) {
            if (!(this_present_rom && that_present_rom)) {
                return false;
            }
            if (!this.rom.equals(_UpdateDeviceFullRequest.rom)) {
                return false;
            }
        }

        boolean this_present_os = isSetOs();
        boolean that_present_os = _UpdateDeviceFullRequest.isSetOs();
        if (this_present_os || that_present_os) {
            if (!(this_present_os && that_present_os)) {
                return false;
            }
            if (!this.os.equals(_UpdateDeviceFullRequest.os)) {
                return false;
            }
        }

        boolean this_present_model = isSetModel();
        boolean that_present_model = _UpdateDeviceFullRequest.isSetModel();
        if (this_present_model || that_present_model) {
            if (!(this_present_model && that_present_model)) {
                return false;
            }
            if (!this.model.equals(_UpdateDeviceFullRequest.model)) {
                return false;
            }
        }

        boolean this_present_resolution = isSetResolution();
        boolean that_present_resolution = _UpdateDeviceFullRequest.isSetResolution();
        if (this_present_resolution || that_present_resolution) {
            if (!(this_present_resolution && that_present_resolution)) {
                return false;
            }
            if (!this.resolution.equals(_UpdateDeviceFullRequest.resolution)) {
                return false;
            }
        }

        boolean this_present_display_density = isSetDisplayDensity();
        boolean that_present_display_density = _UpdateDeviceFullRequest.isSetDisplayDensity();
        if (this_present_display_density || that_present_display_density) {
            if (!(this_present_display_density && that_present_display_density)) {
                return false;
            }
            // Compared as text, so two densities written with different decimal formatting count
            // as different.
            if (!this.displayDensity.equals(_UpdateDeviceFullRequest.displayDensity)) {
                return false;
            }
        }

        boolean this_present_mc = isSetMc();
        boolean that_present_mc = _UpdateDeviceFullRequest.isSetMc();
        if (this_present_mc || that_present_mc) {
            if (!(this_present_mc && that_present_mc)) {
                return false;
            }
            if (!this.mc.equals(_UpdateDeviceFullRequest.mc)) {
                return false;
            }
        }

        boolean this_present_language = isSetLanguage();
        boolean that_present_language = _UpdateDeviceFullRequest.isSetLanguage();
        if (this_present_language || that_present_language) {
            if (!(this_present_language && that_present_language)) {
                return false;
            }
            if (!this.language.equals(_UpdateDeviceFullRequest.language)) {
                return false;
            }
        }

        boolean this_present_region = isSetRegion();
        boolean that_present_region = _UpdateDeviceFullRequest.isSetRegion();
        if (this_present_region || that_present_region) {
            if (!(this_present_region && that_present_region)) {
                return false;
            }
            if (!this.region.equals(_UpdateDeviceFullRequest.region)) {
                return false;
            }
        }

        boolean this_present_tz_name = isSetTzName();
        boolean that_present_tz_name = _UpdateDeviceFullRequest.isSetTzName();
        if (this_present_tz_name || that_present_tz_name) {
            if (!(this_present_tz_name && that_present_tz_name)) {
                return false;
            }
            if (!this.tzName.equals(_UpdateDeviceFullRequest.tzName)) {
                return false;
            }
        }

        // Integer.equals compares values, so two separate Integer objects holding 128 match here
        // even though == on them could be false outside the small-integer cache.
        boolean this_present_tz_offset = isSetTzOffset();
        boolean that_present_tz_offset = _UpdateDeviceFullRequest.isSetTzOffset();
        if (this_present_tz_offset || that_present_tz_offset) {
            if (!(this_present_tz_offset && that_present_tz_offset)) {
                return false;
            }
            if (!this.tzOffset.equals(_UpdateDeviceFullRequest.tzOffset)) {
                return false;
            }
        }

        boolean this_present_udid = isSetUdid();
        boolean that_present_udid = _UpdateDeviceFullRequest.isSetUdid();
        if (this_present_udid || that_present_udid) {
            if (!(this_present_udid && that_present_udid)) {
                return false;
            }
            if (!this.udid.equals(_UpdateDeviceFullRequest.udid)) {
                return false;
            }
        }

        boolean this_present_openudid = isSetOpenudid();
        boolean that_present_openudid = _UpdateDeviceFullRequest.isSetOpenudid();
        if (this_present_openudid || that_present_openudid) {
            if (!(this_present_openudid && that_present_openudid)) {
                return false;
            }
            if (!this.openudid.equals(_UpdateDeviceFullRequest.openudid)) {
                return false;
            }
        }

        boolean this_present_build_serial = isSetBuildSerial();
        boolean that_present_build_serial = _UpdateDeviceFullRequest.isSetBuildSerial();
        if (this_present_build_serial || that_present_build_serial) {
            if (!(this_present_build_serial && that_present_build_serial)) {
                return false;
            }
            if (!this.buildSerial.equals(_UpdateDeviceFullRequest.buildSerial)) {
                return false;
            }
        }

        boolean this_present_pc_uuid = isSetPcUuid();
        boolean that_present_pc_uuid = _UpdateDeviceFullRequest.isSetPcUuid();
        if (this_present_pc_uuid || that_present_pc_uuid) {
            if (!(this_present_pc_uuid && that_present_pc_uuid)) {
                return false;
            }
            if (!this.pcUuid.equals(_UpdateDeviceFullRequest.pcUuid)) {
                return false;
            }
        }

        boolean this_present_pc_serial = isSetPcSerial();
        boolean that_present_pc_serial = _UpdateDeviceFullRequest.isSetPcSerial();
        if (this_present_pc_serial || that_present_pc_serial) {
            if (!(this_present_pc_serial && that_present_pc_serial)) {
                return false;
            }
            if (!this.pcSerial.equals(_UpdateDeviceFullRequest.pcSerial)) {
                return false;
            }
        }

        boolean this_present_macos_uuid = isSetMacosUuid();
        boolean that_present_macos_uuid = _UpdateDeviceFullRequest.isSetMacosUuid();
        if (this_present_macos_uuid || that_present_macos_uuid) {
            if (!(this_present_macos_uuid && that_present_macos_uuid)) {
                return false;
            }
            if (!this.macosUuid.equals(_UpdateDeviceFullRequest.macosUuid)) {
                return false;
            }
        }

        boolean this_present_macos_serial = isSetMacosSerial();
        boolean that_present_macos_serial = _UpdateDeviceFullRequest.isSetMacosSerial();
        if (this_present_macos_serial || that_present_macos_serial) {
            if (!(this_present_macos_serial && that_present_macos_serial)) {
                return false;
            }
            if (!this.macosSerial.equals(_UpdateDeviceFullRequest.macosSerial)) {
                return false;
            }
        }

        // A present 0 on one side and null on the other reaches the mismatch return above, not
        // this value check.
        boolean this_present_cheat_code = isSetCheatCode();
        boolean that_present_cheat_code = _UpdateDeviceFullRequest.isSetCheatCode();
        if (this_present_cheat_code || that_present_cheat_code) {
            if (!(this_present_cheat_code && that_present_cheat_code)) {
                return false;
            }
            if (!this.cheatCode.equals(_UpdateDeviceFullRequest.cheatCode)) {
                return false;
            }
        }

        boolean this_present_oaid = isSetOaid();
        boolean that_present_oaid = _UpdateDeviceFullRequest.isSetOaid();
        if (this_present_oaid || that_present_oaid) {
            if (!(this_present_oaid && that_present_oaid)) {
                return false;
            }
            if (!this.oaid.equals(_UpdateDeviceFullRequest.oaid)) {
                return false;
            }
        }

        boolean this_present_device_brand = isSetDeviceBrand();
        boolean that_present_device_brand = _UpdateDeviceFullRequest.isSetDeviceBrand();
        if (this_present_device_brand || that_present_device_brand) {
            if (!(this_present_device_brand && that_present_device_brand)) {
                return false;
            }
            if (!this.deviceBrand.equals(_UpdateDeviceFullRequest.deviceBrand)) {
                return false;
            }
        }

        boolean this_present_drm_id = isSetDrmId();
        boolean that_present_drm_id = _UpdateDeviceFullRequest.isSetDrmId();
        if (this_present_drm_id || that_present_drm_id) {
            if (!(this_present_drm_id && that_present_drm_id)) {
                return false;
            }
            if (!this.drmId.equals(_UpdateDeviceFullRequest.drmId)) {
                return false;
            }
        }

        boolean this_present_drm_provider = isSetDrmProvider();
        boolean that_present_drm_provider = _UpdateDeviceFullRequest.isSetDrmProvider();
        if (this_present_drm_provider || that_present_drm_provider) {
            if (!(this_present_drm_provider && that_present_drm_provider)) {
                return false;
            }
            if (!this.drmProvider.equals(_UpdateDeviceFullRequest.drmProvider)) {
                return false;
            }
        }

        boolean this_present_is_track_limited = isSetIsTrackLimited();
        boolean that_present_is_track_limited = _UpdateDeviceFullRequest.isSetIsTrackLimited();
        if (this_present_is_track_limited || that_present_is_track_limited) {
            if (!(this_present_is_track_limited && that_present_is_track_limited)) {
                return false;
            }
            if (!this.isTrackLimited.equals(_UpdateDeviceFullRequest.isTrackLimited)) {
                return false;
            }
        }

        boolean this_present_google_aid = isSetGoogleAid();
        boolean that_present_google_aid = _UpdateDeviceFullRequest.isSetGoogleAid();
        if (this_present_google_aid || that_present_google_aid) {
            if (!(this_present_google_aid && that_present_google_aid)) {
                return false;
            }
            if (!this.googleAid.equals(_UpdateDeviceFullRequest.googleAid)) {
                return false;
            }
        }

        boolean this_present_local_tz_name = isSetLocalTzName();
        boolean that_present_local_tz_name = _UpdateDeviceFullRequest.isSetLocalTzName();
        if (this_present_local_tz_name || that_present_local_tz_name) {
            if (!(this_present_local_tz_name && that_present_local_tz_name)) {
                return false;
            }
            if (!this.localTzName.equals(_UpdateDeviceFullRequest.localTzName)) {
                return false;
            }
        }

        boolean this_present_startup_time = isSetStartupTime();
        boolean that_present_startup_time = _UpdateDeviceFullRequest.isSetStartupTime();
        if (this_present_startup_time || that_present_startup_time) {
            if (!(this_present_startup_time && that_present_startup_time)) {
                return false;
            }
            if (!this.startupTime.equals(_UpdateDeviceFullRequest.startupTime)) {
                return false;
            }
        }

        boolean this_present_mb_time = isSetMbTime();
        boolean that_present_mb_time = _UpdateDeviceFullRequest.isSetMbTime();
        if (this_present_mb_time || that_present_mb_time) {
            if (!(this_present_mb_time && that_present_mb_time)) {
                return false;
            }
            if (!this.mbTime.equals(_UpdateDeviceFullRequest.mbTime)) {
                return false;
            }
        }

        boolean this_present_phone_name = isSetPhoneName();
        boolean that_present_phone_name = _UpdateDeviceFullRequest.isSetPhoneName();
        if (this_present_phone_name || that_present_phone_name) {
            if (!(this_present_phone_name && that_present_phone_name)) {
                return false;
            }
            if (!this.phoneName.equals(_UpdateDeviceFullRequest.phoneName)) {
                return false;
            }
        }

        // cpuNum and the two fields after it are compared as strings, with no numeric
        // normalisation.
        boolean this_present_cpu_num = isSetCpuNum();
        boolean that_present_cpu_num = _UpdateDeviceFullRequest.isSetCpuNum();
        if (this_present_cpu_num || that_present_cpu_num) {
            if (!(this_present_cpu_num && that_present_cpu_num)) {
                return false;
            }
            if (!this.cpuNum.equals(_UpdateDeviceFullRequest.cpuNum)) {
                return false;
            }
        }

        boolean this_present_disk_total = isSetDiskTotal();
        boolean that_present_disk_total = _UpdateDeviceFullRequest.isSetDiskTotal();
        if (this_present_disk_total || that_present_disk_total) {
            if (!(this_present_disk_total && that_present_disk_total)) {
                return false;
            }
            if (!this.diskTotal.equals(_UpdateDeviceFullRequest.diskTotal)) {
                return false;
            }
        }

        boolean this_present_mem_total = isSetMemTotal();
        boolean that_present_mem_total = _UpdateDeviceFullRequest.isSetMemTotal();
        if (this_present_mem_total || that_present_mem_total) {
            if (!(this_present_mem_total && that_present_mem_total)) {
                return false;
            }
            if (!this.memTotal.equals(_UpdateDeviceFullRequest.memTotal)) {
                return false;
            }
        }

        // authStatus is compared by Integer value, like the other boxed numbers.
        boolean this_present_auth_status = isSetAuthStatus();
        boolean that_present_auth_status = _UpdateDeviceFullRequest.isSetAuthStatus();
        if (this_present_auth_status || that_present_auth_status) {
            if (!(this_present_auth_status && that_present_auth_status)) {
                return false;
            }
            if (!this.authStatus.equals(_UpdateDeviceFullRequest.authStatus)) {
                return false;
            }
        }

        boolean this_present_tizen_duid = isSetTizenDuid();
        boolean that_present_tizen_duid = _UpdateDeviceFullRequest.isSetTizenDuid();
        if (this_present_tizen_duid || that_present_tizen_duid) {
            if (!(this_present_tizen_duid && that_present_tizen_duid)) {
                return false;
            }
            if (!this.tizenDuid.equals(_UpdateDeviceFullRequest.tizenDuid)) {
                return false;
            }
        }

        boolean this_present_tizen_uuid = isSetTizenUuid();
        boolean that_present_tizen_uuid = _UpdateDeviceFullRequest.isSetTizenUuid();
        if (this_present_tizen_uuid || that_present_tizen_uuid) {
            if (!(this_present_tizen_uuid && that_present_tizen_uuid)) {
                return false;
            }
            if (!this.tizenUuid.equals(_UpdateDeviceFullRequest.tizenUuid)) {
                return false;
            }
        }

        boolean this_present_tizen_tifa = isSetTizenTifa();
        boolean that_present_tizen_tifa = _UpdateDeviceFullRequest.isSetTizenTifa();
        if (this_present_tizen_tifa || that_present_tizen_tifa) {
            if (!(this_present_tizen_tifa && that_present_tizen_tifa)) {
                return false;
            }
            // This is the last optional field. A field added to the class must get a block in this
            // method and in hashCode, or it will be ignored when comparing requests.
            if (!this.tizenTifa.equals(_UpdateDeviceFullRequest.tizenTifa)) {
                return false;
            }
        }

        // Reached only when did matches and each of the 41 optional fields is either absent on
        // both sides or equal.
        return true;
    }

    /**
     * Builds the hash by multiply-and-add with 8191, visiting the same fields in the same order as
     * equals. Two requests equal under equals therefore produce the same value. Int arithmetic
     * wraps on overflow and never throws.
     */
    public int hashCode() {
        // This is the seed. Each later step multiplies the running total before adding, so where a
        // field sits in the sequence affects how it contributes.
        int hashCode = 1;

        // did always contributes through Thrift's TBaseHelper.hashCode for a long, with no
        // presence marker because it cannot be absent.
        hashCode = hashCode * 8191 + TBaseHelper.hashCode(did);

        // Each optional field first mixes in a marker, 131071 when set and 524287 when null, so an
        // absent field still moves the result instead of being skipped. Worked example, with did
        // hashing to h: after did the total is 8191 + h. If clientudid is null it becomes (8191 +
        // h) * 8191 + 524287, and no clientudid hash is added.
        hashCode = hashCode * 8191 + ((isSetClientudid()) ? 131071 : 524287);
        // The field's own hash is added only when set, which keeps hashCode from being called on a
        // null reference.
        if (isSetClientudid())
            hashCode = hashCode * 8191 + clientudid.hashCode();

        hashCode = hashCode * 8191 + ((isSetOsVersion()) ? 131071 : 524287);
        if (isSetOsVersion())
            hashCode = hashCode * 8191 + osVersion.hashCode();

        hashCode = hashCode * 8191 + ((isSetOsApi()) ? 131071 : 524287);
        if (isSetOsApi())
            hashCode = hashCode * 8191 + osApi.hashCode();

        // Boolean.hashCode gives distinct fixed values for TRUE and FALSE. FALSE still differs
        // from null because FALSE gets the set marker.
        hashCode = hashCode * 8191 + ((isSetIsJailbroken()) ? 131071 : 524287);
        if (isSetIsJailbroken())
            hashCode = hashCode * 8191 + isJailbroken.hashCode();

        hashCode = hashCode * 8191 + ((isSetCarrier()) ? 131071 : 524287);
        if (isSetCarrier())
            hashCode = hashCode * 8191 + carrier.hashCode();

        hashCode = hashCode * 8191 + ((isSetIdfa()) ? 131071 : 524287);
        if (isSetIdfa())
            hashCode = hashCode * 8191 + idfa.hashCode();

        hashCode = hashCode * 8191 + ((isSetRom()) ? 131071 : 524287);
        if (isSetRom())
            hashCode = hashCode * 8191 + rom.hashCode();

        hashCode = hashCode * 8191 + ((isSetOs()) ? 131071 : 524287);
        if (isSetOs())
            hashCode = hashCode * 8191 + os.hashCode();

        hashCode = hashCode * 8191 + ((isSetModel()) ? 131071 : 524287);
        if (isSetModel())
            hashCode = hashCode * 8191 + model.hashCode();

        hashCode = hashCode * 8191 + ((isSetResolution()) ? 131071 : 524287);
        if (isSetResolution())
            hashCode = hashCode * 8191 + resolution.hashCode();

        hashCode = hashCode * 8191 + ((isSetDisplayDensity()) ? 131071 : 524287);
        if (isSetDisplayDensity())
            hashCode = hashCode * 8191 + displayDensity.hashCode();

        hashCode = hashCode * 8191 + ((isSetMc()) ? 131071 : 524287);
        if (isSetMc())
            hashCode = hashCode * 8191 + mc.hashCode();

        hashCode = hashCode * 8191 + ((isSetLanguage()) ? 131071 : 524287);
        if (isSetLanguage())
            hashCode = hashCode * 8191 + language.hashCode();

        hashCode = hashCode * 8191 + ((isSetRegion()) ? 131071 : 524287);
        if (isSetRegion())
            hashCode = hashCode * 8191 + region.hashCode();

        hashCode = hashCode * 8191 + ((isSetTzName()) ? 131071 : 524287);
        if (isSetTzName())
            hashCode = hashCode * 8191 + tzName.hashCode();

        // Integer.hashCode is the int value itself, so an offset of -5 adds -5 at this step after
        // the multiply.
        hashCode = hashCode * 8191 + ((isSetTzOffset()) ? 131071 : 524287);
        if (isSetTzOffset())
            hashCode = hashCode * 8191 + tzOffset.hashCode();

        hashCode = hashCode * 8191 + ((isSetUdid()) ? 131071 : 524287);
        if (isSetUdid())
            hashCode = hashCode * 8191 + udid.hashCode();

        hashCode = hashCode * 8191 + ((isSetOpenudid()) ? 131071 : 524287);
        if (isSetOpenudid())
            hashCode = hashCode * 8191 + openudid.hashCode();

        hashCode = hashCode * 8191 + ((isSetBuildSerial()) ? 131071 : 524287);
        if (isSetBuildSerial())
            hashCode = hashCode * 8191 + buildSerial.hashCode();

        hashCode = hashCode * 8191 + ((isSetPcUuid()) ? 131071 : 524287);
        if (isSetPcUuid())
            hashCode = hashCode * 8191 + pcUuid.hashCode();

        hashCode = hashCode * 8191 + ((isSetPcSerial()) ? 131071 : 524287);
        if (isSetPcSerial())
            hashCode = hashCode * 8191 + pcSerial.hashCode();

        hashCode = hashCode * 8191 + ((isSetMacosUuid()) ? 131071 : 524287);
        if (isSetMacosUuid())
            hashCode = hashCode * 8191 + macosUuid.hashCode();

        hashCode = hashCode * 8191 + ((isSetMacosSerial()) ? 131071 : 524287);
        if (isSetMacosSerial())
            hashCode = hashCode * 8191 + macosSerial.hashCode();

        hashCode = hashCode * 8191 + ((isSetCheatCode()) ? 131071 : 524287);
        if (isSetCheatCode())
            hashCode = hashCode * 8191 + cheatCode.hashCode();

        hashCode = hashCode * 8191 + ((isSetOaid()) ? 131071 : 524287);
        if (isSetOaid())
            hashCode = hashCode * 8191 + oaid.hashCode();

        hashCode = hashCode * 8191 + ((isSetDeviceBrand()) ? 131071 : 524287);
        if (isSetDeviceBrand())
            hashCode = hashCode * 8191 + deviceBrand.hashCode();

        hashCode = hashCode * 8191 + ((isSetDrmId()) ? 131071 : 524287);
        if (isSetDrmId())
            hashCode = hashCode * 8191 + drmId.hashCode();

        hashCode = hashCode * 8191 + ((isSetDrmProvider()) ? 131071 : 524287);
        if (isSetDrmProvider())
            hashCode = hashCode * 8191 + drmProvider.hashCode();

        hashCode = hashCode * 8191 + ((isSetIsTrackLimited()) ? 131071 : 524287);
        if (isSetIsTrackLimited())
            hashCode = hashCode * 8191 + isTrackLimited.hashCode();

        hashCode = hashCode * 8191 + ((isSetGoogleAid()) ? 131071 : 524287);
        if (isSetGoogleAid())
            hashCode = hashCode * 8191 + googleAid.hashCode();

        hashCode = hashCode * 8191 + ((isSetLocalTzName()) ? 131071 : 524287);
        if (isSetLocalTzName())
            hashCode = hashCode * 8191 + localTzName.hashCode();

        hashCode = hashCode * 8191 + ((isSetStartupTime()) ? 131071 : 524287);
        if (isSetStartupTime())
            hashCode = hashCode * 8191 + startupTime.hashCode();

        hashCode = hashCode * 8191 + ((isSetMbTime()) ? 131071 : 524287);
        if (isSetMbTime())
            hashCode = hashCode * 8191 + mbTime.hashCode();

        hashCode = hashCode * 8191 + ((isSetPhoneName()) ? 131071 : 524287);
        if (isSetPhoneName())
            hashCode = hashCode * 8191 + phoneName.hashCode();

        // String.hashCode depends on every character, so "4" and "04" contribute different values,
        // matching how equals treats them.
        hashCode = hashCode * 8191 + ((isSetCpuNum()) ? 131071 : 524287);
        if (isSetCpuNum())
            hashCode = hashCode * 8191 + cpuNum.hashCode();

        hashCode = hashCode * 8191 + ((isSetDiskTotal()) ? 131071 : 524287);
        if (isSetDiskTotal())
            hashCode = hashCode * 8191 + diskTotal.hashCode();

        hashCode = hashCode * 8191 + ((isSetMemTotal()) ? 131071 : 524287);
        if (isSetMemTotal())
            hashCode = hashCode * 8191 + memTotal.hashCode();

        hashCode = hashCode * 8191 + ((isSetAuthStatus()) ? 131071 : 524287);
        if (isSetAuthStatus())
            hashCode = hashCode * 8191 + authStatus.hashCode();

        hashCode = hashCode * 8191 + ((isSetTizenDuid()) ? 131071 : 524287);
        if (isSetTizenDuid())
            hashCode = hashCode * 8191 + tizenDuid.hashCode();

        hashCode = hashCode * 8191 + ((isSetTizenUuid()) ? 131071 : 524287);
        if (isSetTizenUuid())
            hashCode = hashCode * 8191 + tizenUuid.hashCode();

        // Last field in the sequence. Its position must stay aligned with the last block in equals
        // only in the field set, not in order, for the equal-objects-equal-hashes rule to hold.
        hashCode = hashCode * 8191 + ((isSetTizenTifa()) ? 131071 : 524287);
        if (isSetTizenTifa())
            hashCode = hashCode * 8191 + tizenTifa.hashCode();

        // The result can be negative after wrap-around, which is valid for a hash code.
        return hashCode;
    }

    /**
     * Returns true if clientudid is set (has been assigned a value) and false otherwise
     */
    public boolean isSetClientudid() {
        // Only null counts as unset, so an empty string is reported as set and takes part in
        // equals and hashCode.
        return this.clientudid != null;
    }

    /**
     * Returns true if osVersion is set (has been assigned a value) and false otherwise
     */
    public boolean isSetOsVersion() {
        // equals and hashCode call this helper instead of testing the field for null themselves.
        return this.osVersion != null;
    }

    /**
     * Returns true if osApi is set (has been assigned a value) and false otherwise
     */
    public boolean isSetOsApi() {
        // Tests the boxed reference, not the number, so a value of 0 is reported as set.
        return this.osApi != null;
    }

    /**
     * Returns true if isJailbroken is set (has been assigned a value) and false otherwise
     */
    public boolean isSetIsJailbroken() {
        // FALSE is a set value here; only a null reference is unset.
        return this.isJailbroken != null;
    }

    /**
     * Returns true if carrier is set (has been assigned a value) and false otherwise
     */
    public boolean isSetCarrier() {
        // Gson assigns null for a JSON null, so an explicit null in the input reads as unset, the
        // same as a missing key.
        return this.carrier != null;
    }

    /**
     * Returns true if idfa is set (has been assigned a value) and false otherwise
     */
    public boolean isSetIdfa() {
        return this.idfa != null;
    }

    /**
     * Returns true if rom is set (has been assigned a value) and false otherwise
     */
    public boolean isSetRom() {
        return this.rom != null;
    }


    /**
     * Returns true if os is set (has been assigned a value) and false otherwise
     */
    public boolean isSetOs() {
        return this.os != null;
    }

    /**
     * Returns true if model is set (has been assigned a value) and false otherwise
     */
    public boolean isSetModel() {
        return this.model != null;
    }

    /**
     * Returns true if resolution is set (has been assigned a value) and false otherwise
     */
    public boolean isSetResolution() {
        return this.resolution != null;
    }

    /**
     * Returns true if displayDensity is set (has been assigned a value) and false otherwise
     */
    public boolean isSetDisplayDensity() {
        return this.displayDensity != null;
    }

    /**
     * Returns true if mc is set (has been assigned a value) and false otherwise
     */
    public boolean isSetMc() {
        return this.mc != null;
    }

    /**
     * Returns true if language is set (has been assigned a value) and false otherwise
     */
    public boolean isSetLanguage() {
        return this.language != null;
    }

    /**
     * Returns true if region is set (has been assigned a value) and false otherwise
     */
    public boolean isSetRegion() {
        return this.region != null;
    }

    /**
     * Returns true if tzName is set (has been assigned a value) and false otherwise
     */
    public boolean isSetTzName() {
        return this.tzName != null;
    }

    /**
     * Returns true if tzOffset is set (has been assigned a value) and false otherwise
     */
    public boolean isSetTzOffset() {
        // A zero offset is set; only a null Integer is unset.
        return this.tzOffset != null;
    }

    /**
     * Returns true if udid is set (has been assigned a value) and false otherwise
     */
    public boolean isSetUdid() {
        return this.udid != null;
    }

    /**
     * Returns true if openudid is set (has been assigned a value) and false otherwise
     */
    public boolean isSetOpenudid() {
        return this.openudid != null;
    }

    /**
     * Returns true if buildSerial is set (has been assigned a value) and false otherwise
     */
    public boolean isSetBuildSerial() {
        return this.buildSerial != null;
    }

    /**
     * Returns true if pcUuid is set (has been assigned a value) and false otherwise
     */
    public boolean isSetPcUuid() {
        return this.pcUuid != null;
    }

    /**
     * Returns true if pcSerial is set (has been assigned a value) and false otherwise
     */
    public boolean isSetPcSerial() {
        return this.pcSerial != null;
    }

    /**
     * Returns true if macosUuid is set (has been assigned a value) and false otherwise
     */
    public boolean isSetMacosUuid() {
        return this.macosUuid != null;
    }

    /**
     * Returns true if macosSerial is set (has been assigned a value) and false otherwise
     */
    public boolean isSetMacosSerial() {
        return this.macosSerial != null;
    }

    /**
     * Returns true if cheatCode is set (has been assigned a value) and false otherwise
     */
    public boolean isSetCheatCode() {
        // Like the other boxed numbers, presence depends on the reference alone, so 0 counts as
        // present.
        return this.cheatCode != null;
    }

    /**
     * Returns true if oaid is set (has been assigned a value) and false otherwise
     */
    public boolean isSetOaid() {
        return this.oaid != null;
    }

    /**
     * Returns true if deviceBrand is set (has been assigned a value) and false otherwise
     */
    public boolean isSetDeviceBrand() {
        return this.deviceBrand != null;
    }

    /**
     * Returns true if drmId is set (has been assigned a value) and false otherwise
     */
    public boolean isSetDrmId() {
        return this.drmId != null;
    }

    /**
     * Returns true if drmProvider is set (has been assigned a value) and false otherwise
     */
    public boolean isSetDrmProvider() {
        return this.drmProvider != null;
    }

    /**
     * Returns true if isTrackLimited is set (has been assigned a value) and false otherwise
     */
    public boolean isSetIsTrackLimited() {
        // Same three-state test as isSetIsJailbroken: TRUE and FALSE are both present.
        return this.isTrackLimited != null;
    }

    /**
     * Returns true if googleAid is set (has been assigned a value) and false otherwise
     */
    public boolean isSetGoogleAid() {
        return this.googleAid != null;
    }

    /**
     * Returns true if localTzName is set (has been assigned a value) and false otherwise
     */
    public boolean isSetLocalTzName() {
        return this.localTzName != null;
    }

    /**
     * Returns true if startupTime is set (has been assigned a value) and false otherwise
     */
    public boolean isSetStartupTime() {
        return this.startupTime != null;
    }

    /**
     * Returns true if mbTime is set (has been assigned a value) and false otherwise
     */
    public boolean isSetMbTime() {
        return this.mbTime != null;
    }

    /**
     * Returns true if phoneName is set (has been assigned a value) and false otherwise
     */
    public boolean isSetPhoneName() {
        return this.phoneName != null;
    }

    /**
     * Returns true if cpuNum is set (has been assigned a value) and false otherwise
     */
    public boolean isSetCpuNum() {
        // A present but non-numeric string such as "abc" still counts as set, since nothing here
        // parses the text.
        return this.cpuNum != null;
    }

    /**
     * Returns true if diskTotal is set (has been assigned a value) and false otherwise
     */
    public boolean isSetDiskTotal() {
        return this.diskTotal != null;
    }

    /**
     * Returns true if memTotal is set (has been assigned a value) and false otherwise
     */
    public boolean isSetMemTotal() {
        return this.memTotal != null;
    }

    /**
     * Returns true if authStatus is set (has been assigned a value) and false otherwise
     */
    public boolean isSetAuthStatus() {
        // authStatus follows the boxed-number rule: present whenever the Integer reference is
        // non-null.
        return this.authStatus != null;
    }

    /**
     * Returns true if tizen_duid is set (has been assigned a value) and false otherwise
     */
    public boolean isSetTizenDuid() {
        return this.tizenDuid != null;
    }

    /**
     * Returns true if tizen_uuid is set (has been assigned a value) and false otherwise
     */
    public boolean isSetTizenUuid() {
        return this.tizenUuid != null;
    }

    /**
     * Returns true if tizen_tifa is set (has been assigned a value) and false otherwise
     */
    public boolean isSetTizenTifa() {
        // The last of the presence checks that equals and hashCode rely on. Each optional field
        // has a matching helper here.
        return this.tizenTifa != null;
    }

    /**
     * Implementing Cloneable is what lets Object.clone succeed instead of throwing. The throws
     * clause remains because Object.clone declares it, so callers must still handle or declare
     * CloneNotSupportedException.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        // Object.clone creates a new instance and copies every field value, including did, as is.
        // The String, Integer and Boolean objects are immutable, so sharing them cannot let either
        // copy change the other, and reassigning a field on one copy leaves the other untouched.
        // The result is typed Object, so callers cast it back to this class.
        return super.clone();
    }

}
