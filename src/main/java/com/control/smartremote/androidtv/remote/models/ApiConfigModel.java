/*
 * Holds one flat configuration record and lets Android pass it between components as a Parcelable.
 * The record contains a privacyPolicy string, the adIDs string, paired ad strings
 * (banner1/banner2, interstitial1/2, reward1/2, openAd1/2, native1/2) and their Custom variants,
 * five per-format status flags, version-update values, an appSuspend flag and two external API
 * strings. writeToParcel flattens the 31 fields, and the Parcel constructor, reached through
 * CREATOR, reads them back. The two must agree on order and type value by value, because a Parcel
 * carries no field names. The get/set pairs only read or replace fields and check nothing.
 */
package com.control.smartremote.androidtv.remote.models;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class ApiConfigModel implements Parcelable {
    /**
     * Static Companion instance with no members; the null passed in only fills the marker
     * parameter and is ignored.
     */
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        /**
         * Delegates to the private constructor; the marker argument is never read.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
    private String privacyPolicy;
    private String adIDs;
    private String banner1;
    private String banner2;
    private String interstitial1;
    private String interstitial2;
    private String reward1;
    private String reward2;
    private String openAd1;
    private String openAd2;
    private String native1;
    private String native2;
    /**
     * Booleans default to false and travel as one byte each, 1 or 0, in the parcel.
     */
    private boolean versionCheck;
    private boolean versionForceUpdate;
    private boolean appSuspend;
    private String externalPrimaryAPI;
    private String versionName;

    /**
     * Defaults to 0 with the no-arg constructor. It is parcelled as an int after the eight flag
     * bytes, not beside versionName.
     */
    private int versionCode;

    private String versionUpdateMsg;
    private String versionDownloadUrl;
    private String versionUpdateMsgImage;

    private String externalThirdAPI;
    private String bannerCustom;
    private String interstitialCustom;
    private String nativeCustom;
    private String openAdCustom;
    /**
     * Per-format status flags. Their parcel order is b, i, r, n, o, which differs from this
     * declaration order.
     */
    private boolean bStatus;
    private boolean iStatus;
    private boolean oStatus;
    private boolean nStatus;
    private boolean rStatus;

    /**
     * Leaves every String null, every boolean false and versionCode 0; values are then filled
     * through the setters.
     */
    public ApiConfigModel() {
    }

    // Reads fields in the same order as writeToParcel writes them.
    public ApiConfigModel(Parcel in) {
        // Fails fast with an exception naming "parcel" if handed null, before any value is read.
        Intrinsics.checkNotNullParameter(in, "parcel");
        this.privacyPolicy = in.readString();
        this.adIDs = in.readString();
        this.banner1 = in.readString();
        this.banner2 = in.readString();
        this.interstitial1 = in.readString();
        this.interstitial2 = in.readString();
        this.reward1 = in.readString();
        this.reward2 = in.readString();
        this.openAd1 = in.readString();
        this.openAd2 = in.readString();
        this.native1 = in.readString();
        this.native2 = in.readString();
        this.externalPrimaryAPI = in.readString();
        this.versionName = in.readString();
        this.versionDownloadUrl = in.readString();
        this.versionUpdateMsg = in.readString();
        this.versionUpdateMsgImage = in.readString();
        // Any nonzero byte reads as true, so the 1 written by writeToParcel restores true and 0
        // restores false.
        this.versionCheck = in.readByte() != 0;
        this.versionForceUpdate = in.readByte() != 0;
        this.appSuspend = in.readByte() != 0;
        this.bStatus = in.readByte() != 0;
        this.iStatus = in.readByte() != 0;
        // rStatus is read before nStatus and oStatus to mirror the write side. Swapping these
        // lines would silently give each flag its neighbour's value.
        this.rStatus = in.readByte() != 0;
        this.nStatus = in.readByte() != 0;
        this.oStatus = in.readByte() != 0;
        // The single int sits between the flag bytes and the trailing strings. Reading it as a
        // byte or in another position would shift every later value.
        this.versionCode = in.readInt();
        this.externalThirdAPI = in.readString();
        this.bannerCustom = in.readString();
        this.interstitialCustom = in.readString();
        this.nativeCustom = in.readString();
        this.openAdCustom = in.readString();
    }

    /**
     * Android finds this static field by the name CREATOR to rebuild instances. createFromParcel
     * just hands the parcel to the reading constructor.
     */
    public static final Creator<ApiConfigModel> CREATOR = new Creator<ApiConfigModel>() {
        @Override
        public ApiConfigModel createFromParcel(Parcel in) {
            return new ApiConfigModel(in);
        }

        @Override
        public ApiConfigModel[] newArray(int size) {
            // Returns an array of nulls of the requested size, used when an array of these records
            // is unparcelled.
            return new ApiConfigModel[size];
        }
    };

    /**
     * The accessors below do no validation or null checks. A getter returns null for any string
     * never set, or parcelled as null.
     */
    public final String getPrivacyPolicy() {
        return this.privacyPolicy;
    }

    public final void setPrivacyPolicy(String privacyPolicy) {
        this.privacyPolicy = privacyPolicy;
    }

    public final String getVersionName() {
        return this.versionName;
    }

    public final void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public final boolean getAppSuspend() {
        return this.appSuspend;
    }

    public final void setAppSuspend(boolean appSuspend) {
        this.appSuspend = appSuspend;
    }

    public final boolean getVersionForceUpdate() {
        return this.versionForceUpdate;
    }

    public final void setVersionForceUpdate(boolean versionForceUpdate) {
        this.versionForceUpdate = versionForceUpdate;
    }

    public final int getVersionCode() {
        return this.versionCode;
    }

    public final void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public final String getVersionUpdateMsg() {
        return this.versionUpdateMsg;
    }

    public final void setVersionUpdateMsg(String versionUpdateMsg) {
        this.versionUpdateMsg = versionUpdateMsg;
    }

    public final String getVersionDownloadUrl() {
        return this.versionDownloadUrl;
    }

    public final void setVersionDownloadUrl(String versionDownloadUrl) {
        this.versionDownloadUrl = versionDownloadUrl;
    }

    public final String getVersionUpdateMsgImage() {
        return this.versionUpdateMsgImage;
    }

    public final void setVersionUpdateMsgImage(String versionUpdateMsgImage) {
        this.versionUpdateMsgImage = versionUpdateMsgImage;
    }

    public final boolean getVersionCheck() {
        return this.versionCheck;
    }

    public final void setVersionCheck(boolean versionCheck) {
        this.versionCheck = versionCheck;
    }

    public final String getAdIDs() {
        return this.adIDs;
    }

    public final void setAdIDs(String adIDs) {
        this.adIDs = adIDs;
    }

    public final String getBanner1() {
        return this.banner1;
    }

    public final void setBanner1(String banner1) {
        this.banner1 = banner1;
    }

    public final String getBanner2() {
        return this.banner2;
    }

    public final void setBanner2(String banner2) {
        this.banner2 = banner2;
    }

    public final String getExternalPrimaryAPI() {
        return this.externalPrimaryAPI;
    }

    public final void setExternalPrimaryAPI(String externalPrimaryAPI) {
        this.externalPrimaryAPI = externalPrimaryAPI;
    }

    public final String getExternalThirdAPI() {
        return this.externalThirdAPI;
    }

    public final void setExternalThirdAPI(String externalThirdAPI) {
        this.externalThirdAPI = externalThirdAPI;
    }

    public final String getInterstitial1() {
        return this.interstitial1;
    }

    public final void setInterstitial1(String interstitial1) {
        this.interstitial1 = interstitial1;
    }

    public final String getInterstitial2() {
        return this.interstitial2;
    }

    public final void setInterstitial2(String interstitial2) {
        this.interstitial2 = interstitial2;
    }

    public final String getReward1() {
        return this.reward1;
    }

    public final void setReward1(String reward1) {
        this.reward1 = reward1;
    }

    public final String getReward2() {
        return this.reward2;
    }

    public final void setReward2(String reward2) {
        this.reward2 = reward2;
    }

    public final String getOpenAd1() {
        return this.openAd1;
    }

    public final void setOpenAd1(String openAd1) {
        this.openAd1 = openAd1;
    }

    public final String getOpenAd2() {
        return this.openAd2;
    }

    public final void setOpenAd2(String openAd2) {
        this.openAd2 = openAd2;
    }

    public final String getNative1() {
        return this.native1;
    }

    public final void setNative1(String native1) {
        this.native1 = native1;
    }

    public final String getNative2() {
        return this.native2;
    }

    public final void setNative2(String native2) {
        this.native2 = native2;
    }

    public final String getBannerCustom() {
        return this.bannerCustom;
    }

    public final void setBannerCustom(String bannerCustom) {
        this.bannerCustom = bannerCustom;
    }

    public final String getInterstitialCustom() {
        return this.interstitialCustom;
    }

    public final void setInterstitialCustom(String interstitialCustom) {
        this.interstitialCustom = interstitialCustom;
    }

    public final String getNativeCustom() {
        return this.nativeCustom;
    }

    public final void setNativeCustom(String nativeCustom) {
        this.nativeCustom = nativeCustom;
    }

    public final String getOpenAdCustom() {
        return this.openAdCustom;
    }

    public final void setOpenAdCustom(String openAdCustom) {
        this.openAdCustom = openAdCustom;
    }

    public final boolean getBStatus() {
        return this.bStatus;
    }

    public final void setBStatus(boolean bStatus) {
        this.bStatus = bStatus;
    }

    public final boolean getIStatus() {
        return this.iStatus;
    }

    public final void setIStatus(boolean iStatus) {
        this.iStatus = iStatus;
    }

    public final boolean getOStatus() {
        return this.oStatus;
    }

    public final void setOStatus(boolean oStatus) {
        this.oStatus = oStatus;
    }

    public final boolean getNStatus() {
        return this.nStatus;
    }

    public final void setNStatus(boolean nStatus) {
        this.nStatus = nStatus;
    }

    public final boolean getRStatus() {
        return this.rStatus;
    }

    public final void setRStatus(boolean rStatus) {
        this.rStatus = rStatus;
    }

    /**
     * Returns 0 because no field is a file descriptor or other special object needing a flag.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        // Labels differ from field names: adIDs prints as adAppId, banner1 as adBannerAdId1,
        // bStatus as bannerStatus, and the prefix reads RemoteConfigModel. Match log output
        // against these labels rather than the fields. Null strings print as "null".
        return "RemoteConfigModel(privacyPolicy=" + this.privacyPolicy + ", adAppId=" + this.adIDs + ", adBannerAdId1=" + this.banner1 + ", adBannerAdId2=" + this.banner2 + ", adInterstitialAdId1=" + this.interstitial1 + ", adInterstitialAdId2=" + this.interstitial2 + ", adRewardAdId1=" + this.reward1 + ", adRewardAdId2=" + this.reward2 + ", adAppOpenAdId1=" + this.openAd1 + ", adAppOpenAdId2=" + this.openAd2 + ", adNativeAdId1=" + this.native1 + ", adNativeAdId2=" + this.native2 + ", versionCheck=" + this.versionCheck + ", versionForceUpdate=" + this.versionForceUpdate + ", appSuspend=" + this.appSuspend + ", versionCode=" + this.versionCode + ", versionName=" + this.versionName + ", externalPrimaryAPI=" + this.externalPrimaryAPI + ", versionDownloadUrl=" + this.versionDownloadUrl + ", versionUpdateMsg=" + this.versionUpdateMsg + ", versionUpdateMsgImage=" + this.versionUpdateMsgImage + ", externalThirdAPI=" + this.externalThirdAPI + ", bannerCustom=" + this.bannerCustom + ", interstitialCustom=" + this.interstitialCustom + ", nativeCustom=" + this.nativeCustom + ", openAdCustom=" + this.openAdCustom + ", bannerStatus=" + this.bStatus + ", interstitialStatus=" + this.iStatus + ", nativeStatus=" + this.nStatus + ", rewardStatus=" + this.rStatus + ", openAdStatus=" + this.oStatus + ')';
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Rejects a null destination before writing anything, mirroring the check in the reading
        // constructor.
        Intrinsics.checkNotNullParameter(parcel, "dest");
        // Strings go first, in the exact sequence the constructor reads them. writeString accepts
        // null, and readString returns it as null.
        parcel.writeString(this.privacyPolicy);
        parcel.writeString(this.adIDs);
        parcel.writeString(this.banner1);
        parcel.writeString(this.banner2);
        parcel.writeString(this.interstitial1);
        parcel.writeString(this.interstitial2);
        parcel.writeString(this.reward1);
        parcel.writeString(this.reward2);
        parcel.writeString(this.openAd1);
        parcel.writeString(this.openAd2);
        parcel.writeString(this.native1);
        parcel.writeString(this.native2);
        parcel.writeString(this.externalPrimaryAPI);
        // versionName precedes versionDownloadUrl and versionUpdateMsg here, unlike the field
        // declaration order; the constructor copies this order.
        parcel.writeString(this.versionName);
        parcel.writeString(this.versionDownloadUrl);
        parcel.writeString(this.versionUpdateMsg);
        parcel.writeString(this.versionUpdateMsgImage);
        // Each boolean becomes one byte, 1 for true and 0 for false. For example,
        // versionForceUpdate=true writes 1, which reads back as true because 1 != 0.
        parcel.writeByte((byte) (this.versionCheck ? 1 : 0));
        parcel.writeByte((byte) (this.versionForceUpdate ? 1 : 0));
        parcel.writeByte((byte) (this.appSuspend ? 1 : 0));
        parcel.writeByte((byte) (this.bStatus ? 1 : 0));
        parcel.writeByte((byte) (this.iStatus ? 1 : 0));
        parcel.writeByte((byte) (this.rStatus ? 1 : 0));
        parcel.writeByte((byte) (this.nStatus ? 1 : 0));
        parcel.writeByte((byte) (this.oStatus ? 1 : 0));
        // Written with writeInt so the constructor's readInt consumes exactly this value before
        // the remaining strings.
        parcel.writeInt(this.versionCode);
        parcel.writeString(this.externalThirdAPI);

        // A new field must be appended at the same position on both sides, because a reader
        // expecting fewer or reordered values misreads the bytes that follow.
        parcel.writeString(this.bannerCustom);
        parcel.writeString(this.interstitialCustom);
        parcel.writeString(this.nativeCustom);
        parcel.writeString(this.openAdCustom);
    }
}
