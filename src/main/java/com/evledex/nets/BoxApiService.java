/*
 * Declares the box app's HTTP API as a Retrofit interface: each abstract method maps to one POST
 * path relative to a base URL, and Retrofit builds the request body from the annotated parameters.
 * Most calls send url-encoded form fields, a few send a multipart body made of a caller-built
 * FormBody plus extra parts, and one sends a caller-supplied map. Every method returns an RxJava
 * Observable of a response type, so a request is issued only when a caller subscribes, and each
 * new subscription issues it again. Calls carrying the BaseUrlName:pay header differ from the rest
 * only by that header, and the custom EncryptMarker and FieldNames annotations sit beside
 * Retrofit's own on many methods.
 */
package com.evledex.nets;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import com.evledex.accountshare.UserTO;
import com.evledex.tos.BaseResultTO;
import com.evledex.tos.FeedbackListTo;
import com.evledex.tos.ResponseTO;
import com.evledex.tos.SmsResultTO;
import com.evledex.tos.TaskTO;
import com.evledex.tos.UploadTo;
import com.evledex.tos.UserInfoTo;
import com.evledex.tos.box.BindAccountTO;
import com.evledex.tos.box.CategoryGameListTO;
import com.evledex.tos.box.ChargeRecordListTO;
import com.evledex.tos.box.CheckCpsAccountTO;
import com.evledex.tos.box.CheckKcoinAccountTO;
import com.evledex.tos.box.CheckNewMsgTO;
import com.evledex.tos.box.CommonInitTO;
import com.evledex.tos.box.CommonQsListTO;
import com.evledex.tos.box.CpsAccountListTO;
import com.evledex.tos.box.CpsAccountResultTO;
import com.evledex.tos.box.CpsRechargeTO;
import com.evledex.tos.box.CustomerConfigListTO;
import com.evledex.tos.box.FeedbackTypeListTO;
import com.evledex.tos.box.InstalledAppListTO;
import com.evledex.tos.box.MessageEntryListTO;
import com.evledex.tos.box.MessageListTO;
import com.evledex.tos.box.MyCpsAccountListResultTO;
import com.evledex.tos.box.MyGiftResultTO;
import com.evledex.tos.box.MyPrebookGameListTO;
import com.evledex.tos.box.MyVoucherListTO;
import com.evledex.tos.box.NewerTaskResultTO;
import com.evledex.tos.box.ObtainGiftTO;
import com.evledex.tos.box.OpenServerListTO;
import com.evledex.tos.box.OpenTestListTO;
import com.evledex.tos.box.OrderDetailWrapperTO;
import com.evledex.tos.box.PayChannelListTO;
import com.evledex.tos.box.PriceReportHistoryListTO;
import com.evledex.tos.box.SearchConfigTO;
import com.evledex.tos.box.SearchListTO;
import com.evledex.tos.box.SearchPageTO;
import com.evledex.tos.box.SignInfoTO;
import com.evledex.tos.box.SignSuccessTO;
import com.evledex.tos.box.SubscribeZoneTO;
import com.evledex.tos.box.TaskResultTO;
import com.evledex.tos.box.ThirdLoginTO;
import com.evledex.tos.box.UpdateResultTO;
import com.evledex.tos.box.UserDetailTo;
import com.evledex.tos.box.VoucherAppListTO;
import com.evledex.tos.box.VoucherAppPageTO;
import com.evledex.tos.box.ZoneDetailGiftMapTO;
import com.evledex.tos.box.ZoneDetailVoucherListTO;
import com.evledex.tos.box.ZoneDetailWrapperTO;
import com.evledex.tos.box.ZoneVoucherResultTO;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MultipartBody;

/**
 * Retrofit generates the implementation from these annotations when the interface is handed to a
 * Retrofit instance; the fields below are implicitly public static final, and no method here
 * refers to any of them.
 */
public interface BoxApiService {

    boolean DEBUG = false;
    /**
     * Both URLs end with a slash, as Retrofit requires of a base URL, and the paths below have no
     * leading slash, so each path is appended to the base path instead of replacing it.
     */
    String BASE_URL = "https://boxapp.example/";
    String PAY_BASE_URL = "https://boxpay.example/";

    /**
     * ONE to FOUR are plain int constants with no use inside this interface.
     */
    int ONE = 1;
    int TWO = 2;
    int THREE = 3;
    int FOUR = 4;


    /**
     * Sends account and pwd as form fields; EncryptMarker appears here and on loginPhone, login
     * and obtainGift, and on no other method.
     */
    @FormUrlEncoded
    @EncryptMarker
    @POST("user/loginAccount")
    @FieldNames({"account", "pwd"})
    Observable<ResponseTO<UserTO>> loginAccount(
            @Field("account")String account,
            @Field("pwd")String pwd);

    @FormUrlEncoded
    @EncryptMarker
    @POST("user/loginPhone")
    @FieldNames({"phone", "vcode"})
    Observable<ResponseTO<UserTO>> loginPhone(
            @Field("phone")String phone,
            @Field("vcode")String vcode);

    @FormUrlEncoded
    @EncryptMarker
    @POST("user/login")
    @FieldNames({"uid", "emi"})
    Observable<ResponseTO<UserTO>> login(
            @Field("uid") String uid,
            @Field("emi") String emi);

    /**
     * Takes its fields as a map so the caller decides which keys go out; the FieldNames list is
     * attached, but the body holds exactly the map's entries. Retrofit rejects a null map, key or
     * value with IllegalArgumentException, and an empty map yields an empty form body.
     */
    @FormUrlEncoded
    @POST("user/autoRegist")
    @FieldNames({"versionCode", "idCard", "realName", "realStatus"})
    Observable<ResponseTO<UserTO>> autoRegist(
            @FieldMap Map<String, String> params);

    /**
     * Uses the raw ResponseTO type, as do the other calls here whose payload is not read through a
     * typed result; the token travels as a form field, not a header.
     */
    @FormUrlEncoded
    @POST("user/logout")
    Observable<ResponseTO> logout(
            @Field("token") String token);

    /**
     * Int parameters are converted through their string form, so smsType 2 is sent as smsType=2;
     * checkSmsVcode takes the same phone and smsType pair plus the code.
     */
    @FormUrlEncoded
    @POST("user/sendSmsVcode")
    @FieldNames({"phone", "smsType"})
    Observable<ResponseTO<SmsResultTO>> sendSmsVcode(
            @Field("phone") String phone,
            @Field("smsType") int smsType);

    @FormUrlEncoded
    @POST("user/checkSmsVcode")
    @FieldNames({"phone", "vcode", "smsType"})
    Observable<ResponseTO> checkSmsVcode(
            @Field("phone") String phone,
            @Field("vcode") String vcode,
            @Field("smsType") int smsType);

    /**
     * Each of the zone calls here takes a single int zoneId; getZoneDownloadAppList and
     * getZoneDetail share ZoneDetailWrapperTO as their result type.
     */
    @FormUrlEncoded
    @POST("zone/giftList")
    @FieldNames("zoneId")
    Observable<ResponseTO<ZoneDetailGiftMapTO>> getZoneGiftList(
            @Field("zoneId")int zoneId);

    @FormUrlEncoded
    @POST("zone/voucherList")
    @FieldNames("zoneId")
    Observable<ResponseTO<ZoneDetailVoucherListTO>> getZoneVoucherDetailList(
            @Field("zoneId") int zoneId);

    @FormUrlEncoded
    @POST("zone/downloadApp/list")
    @FieldNames("zoneId")
    Observable<ResponseTO<ZoneDetailWrapperTO>> getZoneDownloadAppList(
            @Field("zoneId")int zoneId);

    /**
     * Calls with no parameters carry no FormUrlEncoded annotation, because Retrofit refuses a
     * form-encoded method without at least one field; they are posted with an empty body.
     */
    @POST("welfare/zoneVoucherList")
    Observable<ResponseTO<ZoneVoucherResultTO>> getZoneVoucherList();

    @POST("user/center/faqList")
    Observable<ResponseTO<CommonQsListTO>> getFaqList();

    @FormUrlEncoded
    @POST("user/thirdLogin")
    @FieldNames({"type", "info"})
    Observable<ResponseTO<ThirdLoginTO>> thirdLogin(
            @Field("type") int type,
            @Field("info") String info);

    /**
     * Annotation order differs from loginAccount, but Retrofit does not depend on the order of
     * method annotations.
     */
    @EncryptMarker
    @FormUrlEncoded
    @POST("user/obtainGift")
    @FieldNames({"rdCode", "zoneId"})
    Observable<ResponseTO<ObtainGiftTO>> obtainGift(
            @Field("rdCode") String rdCode,
            @Field("zoneId") int zoneId);

    /**
     * tk is passed through unchanged as a string; bindOneClickPhone, setOneClickPassword and
     * oneClickThirdRegist send the same field.
     */
    @FormUrlEncoded
    @POST("user/oneClickLogin")
    @FieldNames("tk")
    Observable<ResponseTO<UserTO>> oneClickLogin(
            @Field("tk") String tk);

    @FormUrlEncoded
    @POST("user/oneClick/bindPhone")
    @FieldNames("tk")
    Observable<ResponseTO> bindOneClickPhone(
            @Field("tk") String tk);

    @FormUrlEncoded
    @POST("user/oneClick/setPwd")
    @FieldNames({"tk", "pwd"})
    Observable<ResponseTO<UserTO>> setOneClickPassword(
            @Field("tk") String tk,
            @Field("pwd") String pwd);

    /**
     * nickname, avatar and email may be passed as null, in which case Retrofit omits them and
     * sends only the remaining fields.
     */
    @FormUrlEncoded
    @POST("user/oneClick/thirdRegist")
    @FieldNames({"type", "tk", "openId", "unionId"})
    Observable<ResponseTO<UserTO>> oneClickThirdRegist(
            @Field("type") int type,
            @Field("tk") String tk,
            @Field("openId") String openId,
            @Field("unionId") String unionId,
            @Field("nickname") String nickname,
            @Field("avatar") String avatar,
            @Field("email") String email);

    /**
     * Same optional profile fields as oneClickThirdRegist, but identified by phone and vcode
     * instead of tk.
     */
    @FormUrlEncoded
    @POST("user/thirdRegist")
    @FieldNames({"type","phone","vcode","openId","unionId"})
    Observable<ResponseTO<UserTO>> registerThirdParty(
            @Field("type") int type,
            @Field("phone") String phone,
            @Field("vcode") String vcode,
            @Field("openId") String openId,
            @Field("unionId") String unionId,
            @Field("nickname") String nickname,
            @Field("avatar") String avatar,
            @Field("email") String email);

    @FormUrlEncoded
    @POST("user/center/changePwd")
    @FieldNames({"firstLogin", "vcode", "pwd"})
    Observable<ResponseTO<UserTO>> changePassword(
            @Field("firstLogin") int firstLogin,
            @Field("vcode") String vcode,
            @Field("pwd") String pwd);

    @POST("user/center/userInfo")
    Observable<ResponseTO<UserInfoTo>> getUserInfo();

    @FormUrlEncoded
    @POST("user/center/changeNickNameV2")
    Observable<ResponseTO> changeNickName(
            @Field("nickName") String nickName);

    @Multipart
    @POST("user/center/uploadAvatar")
    Observable<ResponseTO<UploadTo>> uploadAvatar(
            @Part MultipartBody.Part file);

    @FormUrlEncoded
    @POST("user/center/changePhone")
    @FieldNames({"oldVcode", "newVcode", "newPhone"})
    Observable<ResponseTO> changePhone(
            @Field("oldVcode") String oldVcode,
            @Field("newVcode") String newVcode,
            @Field("newPhone") String newPhone);

    @POST("user/center/customerConfigList")
    Observable<ResponseTO<CustomerConfigListTO>> getCustomerConfigs();

    @FormUrlEncoded
    @POST("user/center/forgetResetPwd")
    @FieldNames({"phone", "vcode", "pwd"})
    Observable<ResponseTO<UserTO>> resetForgotPassword(
            @Field("phone") String phone,
            @Field("vcode") String vcode,
            @Field("pwd") String pwd);

    /**
     * The whole set of package names travels as one string field, so any joining of several names
     * is done by the caller before this call.
     */
    @FormUrlEncoded
    @POST("user/center/installList")
    @FieldNames("pkgNames")
    Observable<ResponseTO<InstalledAppListTO>> getInstalledAppList(
            @Field("pkgNames") String pkgNames);

    /**
     * isValid and lastId are both ints; getMyVoucherList, getDiscountReportList, the charge lists
     * and the wallet list pass a lastId, while getMyGiftList and getCategoryGames pass pageNum and
     * pageSize instead.
     */
    @FormUrlEncoded
    @POST("user/myVoucherList")
    @FieldNames({"isValid", "lastId"})
    Observable<ResponseTO<MyVoucherListTO>> getMyVoucherList(
            @Field("isValid") int isValid,
            @Field("lastId") int lastId);

    @FormUrlEncoded
    @POST("zone/detail")
    @FieldNames("zoneId")
    Observable<ResponseTO<ZoneDetailWrapperTO>> getZoneDetail(
            @Field("zoneId") int zoneId);

    @FormUrlEncoded
    @POST("zone/subscribe")
    @FieldNames("zoneId")
    Observable<ResponseTO<SubscribeZoneTO>> subscribeZone(
            @Field("zoneId") int zoneId);

    /**
     * cpIds is optional in the same way as other nullable string fields: a null value is dropped
     * from the body.
     */
    @FormUrlEncoded
    @POST("zone/cutPriceNotice")
    @FieldNames({"zoneId", "contactType", "contactValue"})
    Observable<ResponseTO> submitCutPriceNotice(
            @Field("zoneId") int zoneId,
            @Field("contactType") int contactType,
            @Field("contactValue") String contactValue,
            @Field("cpIds") String cpIds);

    @FormUrlEncoded
    @POST("zone/discountReport/list")
    @FieldNames("lastId")
    Observable<ResponseTO<PriceReportHistoryListTO>> getDiscountReportList(
            @Field("lastId") int lastId);

    @FormUrlEncoded
    @POST("zone/discountReport/cancel")
    @FieldNames("id")
    Observable<ResponseTO> cancelDiscountReport(
            @Field("id") int id);

    /**
     * Multipart body: the FormBody is already a RequestBody, so Retrofit sends it unchanged as one
     * part named BODY, and each element of parts follows as its own part; an empty list adds none.
     * submitFeedback and submitCpsCharge use the same layout.
     */
    @Multipart
    @POST("zone/discountReport")
    @FieldNames({"zoneId", "zoneName", "discountPlatform", "firstDiscount", "discount", "contactType", "contactVal"})
    Observable<ResponseTO> submitDiscountReport(
            @Part("BODY") FormBody formBody,
            @Part List<MultipartBody.Part> parts);

    @FormUrlEncoded
    @POST("user/myGiftList")
    @FieldNames({"isOverdue", "pageNum", "pageSize"})
    Observable<ResponseTO<MyGiftResultTO>> getMyGiftList(
            @Field("isOverdue") int isOverdue,
            @Field("pageNum") int pageNum,
            @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("user/obtainVoucher")
    @FieldNames("baseId")
    Observable<ResponseTO> obtainVoucher(
            @Field("baseId") int baseId);

    @POST("search/init")
    Observable<ResponseTO<SearchConfigTO>> getSearchConfig();

    /**
     * pn and ps page the fuzzy search, while searchFuzzyAuto sends only the key.
     */
    @FormUrlEncoded
    @POST("search/fuzzy")
    @FieldNames({"key", "pn", "ps"})
    Observable<ResponseTO<SearchPageTO>> searchFuzzy(
            @Field("key") String key,
            @Field("pn") int pn,
            @Field("ps") int ps);

    @FormUrlEncoded
    @POST("search/fuzzyAuto")
    @FieldNames("key")
    Observable<ResponseTO<SearchListTO>> searchFuzzyAuto(
            @Field("key") String key);

    @POST("msg/getCenterData")
    Observable<ResponseTO<MessageEntryListTO>> getMessageCenterData();

    /**
     * lastMsgId and lastMsgTime are strings here, whereas deleteMessageById and
     * markMessageReadById take msgId as a long, so a caller holding one form converts it to the
     * other.
     */
    @FormUrlEncoded
    @POST("msg/getUserMsgs")
    @FieldNames({"msgTypeId", "lastMsgId", "lastMsgTime"})
    Observable<ResponseTO<MessageListTO>> getUserMessages(
            @Field("msgTypeId") int msgTypeId,
            @Field("lastMsgId") String lastMsgId,
            @Field("lastMsgTime") String lastMsgTime);

    @FormUrlEncoded
    @POST("msg/deleteById")
    @FieldNames("msgId")
    Observable<ResponseTO> deleteMessageById(
            @Field("msgId") long msgId);

    @FormUrlEncoded
    @POST("msg/markReadByType")
    @FieldNames("msgTypeId")
    Observable<ResponseTO> markMessagesReadByType(
            @Field("msgTypeId") int msgTypeId);

    @FormUrlEncoded
    @POST("msg/markReadById")
    @FieldNames("msgId")
    Observable<ResponseTO> markMessageReadById(
            @Field("msgId") long msgId);

    @POST("msg/checkNew")
    Observable<ResponseTO<CheckNewMsgTO>> checkNewMessages();

    @POST("open/service/list")
    Observable<ResponseTO<OpenServerListTO>> getOpenServerList();

    @POST("open/test/list")
    Observable<ResponseTO<OpenTestListTO>> getOpenTestList();

    /**
     * type is an int, as in bindAccount and thirdLogin, which send it together with an info
     * string.
     */
    @FormUrlEncoded
    @POST("user/unbindAccount")
    @FieldNames("type")
    Observable<ResponseTO> unbindAccount(
            @Field("type") int type);

    @FormUrlEncoded
    @POST("voucher/applyAppInfo")
    @FieldNames("baseId")
    Observable<ResponseTO<VoucherAppListTO>> getVoucherAppList(
            @Field("baseId") int baseId);

    /**
     * Combines a name filter with baseId and pn/ps paging; getVoucherAppList takes the baseId
     * alone.
     */
    @FormUrlEncoded
    @POST("search/voucherApplyApp")
    @FieldNames({"name", "baseId", "pn", "ps"})
    Observable<ResponseTO<VoucherAppPageTO>> searchVoucherApplyApp(
            @Field("name") String name,
            @Field("baseId") int baseId,
            @Field("pn") int pn,
            @Field("ps") int ps);

    @FormUrlEncoded
    @POST("system/feedbackDetail")
    @FieldNames("id")
    Observable<ResponseTO<FeedbackListTo>> getFeedbackDetail(
            @Field("id") int id);

    /**
     * Both id and solveProblemStatus are ints sent through their decimal text.
     */
    @FormUrlEncoded
    @POST("system/updateFeedBack")
    @FieldNames({"id", "solveProblemStatus"})
    Observable<ResponseTO> updateFeedback(
            @Field("id") int id,
            @Field("solveProblemStatus") int solveProblemStatus);

    @POST("user/center/feedBackTypeList")
    Observable<ResponseTO<FeedbackTypeListTO>> getFeedbackTypes();

    @Multipart
    @POST("user/center/submitFeedBack")
    @FieldNames({"feedbackTypeId", "description", "contactType", "contactVal"})
    Observable<ResponseTO> submitFeedback(
            @Part("BODY") FormBody formBody,
            @Part List<MultipartBody.Part> parts);

    @POST("user/center/index")
    Observable<ResponseTO<UserDetailTo>> getUserCenter();

    @FormUrlEncoded
    @POST("app/category/resource")
    @FieldNames({"zoneLabelId", "type", "isMore", "pageNum", "pageSize"})
    Observable<ResponseTO<CategoryGameListTO>> getCategoryGames(
            @Field("zoneLabelId") int zoneLabelId,
            @Field("type") int type,
            @Field("isMore") int isMore,
            @Field("pageNum") int pageNum,
            @Field("pageSize") int pageSize);

    @POST("common/init")
    Observable<ResponseTO<CommonInitTO>> getCommonInit();

    /**
     * Sends nonce, actName and actContent as three plain string fields.
     */
    @FormUrlEncoded
    @POST("api/actReport")
    @FieldNames({"nonce", "actName", "actContent"})
    Observable<ResponseTO> reportAction(
            @Field("nonce") String nonce,
            @Field("actName") String actName,
            @Field("actContent") String actContent);

    @POST("common/pkgUpdate")
    Observable<ResponseTO<UpdateResultTO>> checkPackageUpdate();

    @POST("welfare/sign/index")
    Observable<ResponseTO<SignInfoTO>> getSignInfo();

    @POST("welfare/sign")
    Observable<ResponseTO<SignSuccessTO>> signIn();

    /**
     * Unlike every other method, the result type is BaseResultTO itself rather than a ResponseTO
     * wrapper, so callers read it through that type.
     */
    @FormUrlEncoded
    @POST("welfare/applyMission")
    @FieldNames({"missionStoreId", "missionId"})
    Observable<BaseResultTO> applyWelfareMission(
            @Field("missionId") int missionId);

    @FormUrlEncoded
    @POST("welfare/bindVoucher")
    @FieldNames("voucherStoreId")
    Observable<ResponseTO> bindVoucher(
            @Field("voucherStoreId") String voucherStoreId);

    /**
     * The payload is a List of TaskTO directly inside ResponseTO, and missionStoreId is a long, so
     * values beyond the int range can be sent.
     */
    @FormUrlEncoded
    @POST("welfare/welfareMissionList")
    @FieldNames("missionStoreId")
    Observable<ResponseTO<List<TaskTO>>> getWelfareMissionList(
            @Field("missionStoreId") long missionStoreId);

    @POST("noviceGuideTask/list")
    Observable<ResponseTO<NewerTaskResultTO>> getNewerTaskList();

    @FormUrlEncoded
    @POST("noviceGuideTask/getReward")
    @FieldNames("taskId")
    Observable<ResponseTO<TaskResultTO>> getNewerTaskReward(
            @Field("taskId") int taskId);

    @FormUrlEncoded
    @POST("noviceGuideTask/finishSubmit")
    @FieldNames("eventName")
    Observable<ResponseTO<TaskResultTO>> finishNewerTask(
            @Field("eventName") String eventName);

    @POST("user/center/subscribeList")
    Observable<ResponseTO<MyPrebookGameListTO>> getMyPrebookGames();

    /**
     * Retrofit adds BaseUrlName: pay as a static request header; in this interface that header is
     * the only thing that sets these calls apart from the ones without it.
     */
    @Headers({"BaseUrlName:pay"})
    @POST("api/app/getPayChannel")
    Observable<ResponseTO<PayChannelListTO>> getPayChannels();

    /**
     * cpId and appId are both ints; getNewCpsAccount posts the same pair to a different path.
     */
    @Headers({"BaseUrlName:pay"})
    @FormUrlEncoded
    @POST("api/app/getCpsAccount")
    @FieldNames("cpId")
    Observable<ResponseTO<CpsAccountListTO>> getCpsAccounts(
        @Field("cpId") int cpId,
        @Field("appId") int appId);

    @Headers({"BaseUrlName:pay"})
    @FormUrlEncoded
    @POST("api/app/getNewCpsAccount")
    @FieldNames("cpId")
    Observable<ResponseTO<CpsAccountResultTO>> getNewCpsAccount(
        @Field("cpId") int cpId, @Field("appId") int appId);

    /**
     * Has no BaseUrlName header, so it is sent like the other user/center calls.
     */
    @POST("user/center/cpsAccountList")
    Observable<ResponseTO<MyCpsAccountListResultTO>> getCpsAccountList();

    @FormUrlEncoded
    @Headers({"BaseUrlName:pay"})
    @POST("api/app/kcoinCheck")
    @FieldNames("chargeAppId")
    Observable<ResponseTO<CheckKcoinAccountTO>> checkKcoinAccount(
            @Field("chargeAppId") int chargeAppId);

    @Headers({"BaseUrlName:pay"})
    @FormUrlEncoded
    @POST("api/app/checkCpsAccount")
    @FieldNames({"cpsAppId", "account"})
    Observable<ResponseTO<CheckCpsAccountTO>> checkCpsAccount(
            @Field("cpsAppId") int cpsAppId,
            @Field("account") String account);

    /**
     * pcId is an int and amount a String here, so the caller formats the amount text itself.
     */
    @FormUrlEncoded
    @Headers({"BaseUrlName:pay"})
    @POST("api/app/platCharge")
    @FieldNames({"amount", "pcId"})
    Observable<ResponseTO<CpsRechargeTO>> chargePlatform(
            @Field("pcId") int pcId,
            @Field("amount") String amount);

    /**
     * amount is a float and goes out through Float.toString, so 10.5f is sent as amount=10.5 and
     * 10f as amount=10.0; pcId is a String here, while chargePlatform takes it as an int.
     */
    @FormUrlEncoded
    @Headers({"BaseUrlName:pay"})
    @POST("api/app/kcoinCharge")
    @FieldNames({"chargeAppId", "amount", "pcId"})
    Observable<ResponseTO<CpsRechargeTO>> chargeKcoin(
            @Field("chargeAppId") int chargeAppId,
            @Field("amount") float amount,
            @Field("pcId") String pcId);

    @Multipart
    @Headers({"BaseUrlName:pay"})
    @POST("api/app/cpsCharge")
    @FieldNames({"cpsChargeType", "cpsAppId","account","isGfc","amount","useBalance","voucherId","discount","pcId"})
    Observable<ResponseTO<CpsRechargeTO>> submitCpsCharge(
            @Part("BODY") FormBody formBody,
            @Part List<MultipartBody.Part> parts);

    /**
     * Both year and lastId are ints.
     */
    @FormUrlEncoded
    @POST("order/getGameChargeList")
    @FieldNames({"year", "lastId"})
    Observable<ResponseTO<ChargeRecordListTO>> getGameChargeList(
            @Field("year") int year,
            @Field("lastId") int lastId);

    @FormUrlEncoded
    @POST("order/getPlatformWalletList")
    @FieldNames("lastId")
    Observable<ResponseTO<ChargeRecordListTO>> getPlatformWalletList(
            @Field("lastId") int lastId);

    /**
     * orderId is a string in all four order lookups and deletes.
     */
    @FormUrlEncoded
    @POST("order/getGameChargeByOrderId")
    @FieldNames("orderId")
    Observable<ResponseTO<OrderDetailWrapperTO>> getGameChargeByOrderId(
        @Field("orderId") String orderId);

    @FormUrlEncoded
    @POST("order/getPlatformWalletRecord")
    @FieldNames("orderId")
    Observable<ResponseTO<OrderDetailWrapperTO>> getPlatformWalletRecord(
        @Field("orderId") String orderId);

    /**
     * Deleting a game charge record sends the year along with the orderId, while
     * deletePlatformWalletRecord sends only the orderId.
     */
    @FormUrlEncoded
    @POST("order/delGameChargeRecord")
    @FieldNames({"year", "orderId"})
    Observable<ResponseTO> deleteGameChargeRecord(
            @Field("year") int year,
            @Field("orderId") String orderId);

    @FormUrlEncoded
    @POST("order/delPlatformWalletRecord")
    @FieldNames("orderId")
    Observable<ResponseTO> deletePlatformWalletRecord(
            @Field("orderId") String orderId);

    /**
     * Takes the same type and info pair as thirdLogin.
     */
    @FormUrlEncoded
    @POST("user/bindAccount")
    @FieldNames({"type", "info"})
    Observable<ResponseTO<BindAccountTO>> bindAccount(
            @Field("type") int type,
            @Field("info") String info);

}
