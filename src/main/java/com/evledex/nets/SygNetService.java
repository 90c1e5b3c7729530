/*
 * Static network facade: each public method builds an RxJava Observable from the SygNet API,
 * sometimes maps the raw response into a list or page the screens can show, and hands it to
 * execute. execute subscribes on the IO scheduler, delivers results on the Android main thread,
 * and records the observer in observersByClass under the class the observer reports.
 * disposeObserversFor later removes and disposes every observer recorded for a given object's
 * class. Some methods first build multipart image parts, form bodies or JSON strings; the registry
 * map is the only state these methods share.
 */
package com.evledex.nets;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.evledex.SygApp;
import com.evledex.accountshare.UserTO;
import com.evledex.datas.AccountManager;
import com.evledex.tos.BaseResultTO;
import com.evledex.tos.CommonVerInputTo;
import com.evledex.tos.FeedbackListTo;
import com.evledex.tos.PageTO;
import com.evledex.tos.PrivacyUpdateTO;
import com.evledex.tos.ResponseTO;
import com.evledex.tos.SmsResultTO;
import com.evledex.tos.TaskTO;
import com.evledex.tos.UploadTo;
import com.evledex.tos.UserInfoTo;
import com.evledex.tos.box.BaseZoneTO;
import com.evledex.tos.box.BenefitTO;
import com.evledex.tos.box.BindAccountTO;
import com.evledex.tos.box.CategoryGameListTO;
import com.evledex.tos.box.CategoryZoneTO;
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
import com.evledex.tos.box.SignLogTO;
import com.evledex.tos.box.SignSuccessTO;
import com.evledex.tos.box.SubscribeZoneTO;
import com.evledex.tos.box.TaskResultTO;
import com.evledex.tos.box.ThirdLoginTO;
import com.evledex.tos.box.UpdateResultTO;
import com.evledex.tos.box.UserDetailTo;
import com.evledex.tos.box.VoucherAppListTO;
import com.evledex.tos.box.VoucherAppPageTO;
import com.evledex.tos.box.VoucherTO;
import com.evledex.tos.box.ZoneDetailGiftListTO;
import com.evledex.tos.box.ZoneDetailGiftMapTO;
import com.evledex.tos.box.ZoneDetailGiftTO;
import com.evledex.tos.box.ZoneDetailVoucherListTO;
import com.evledex.tos.box.ZoneDetailWrapperTO;
import com.evledex.tos.box.ZoneVoucherResultTO;
import com.evledex.tos.box.ZoneVoucherTO;
import com.evledex.util.AppSetting;
import com.evledex.util.GsonUtil;
import com.evledex.util.ReportTaskUtil;
import com.evledex.util.StrUtil;
import com.evledex.util.Util;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.functions.Function;

/**
 * Holds no instance state; every member is static, and the only mutable data is the observer
 * registry below.
 */
public class SygNetService {

    /**
     * Registry of in-flight observers, keyed by the class each observer returns from getClazz.
     * Lists only grow through registerObserver and are removed whole by disposeObserversFor.
     * Entries stay after a request finishes, so an observer stays listed until its key class is
     * disposed.
     */
    public static final Map<Class, List<BaseObserver<?>>> observersByClass = new HashMap<>();

    /**
     * Joins the package names with commas and sends them as one argument, e.g. ["a.b", "c.d"]
     * becomes "a.b,c.d"; an empty list sends an empty string.
     */
    public static void uploadInstalledApps(List<String> packageNames, final BaseObserver<ResponseTO<InstalledAppListTO>> observer) {
        String args = TextUtils.join(",", packageNames);
        Observable<ResponseTO<InstalledAppListTO>> observable = SygNet.getApi().getInstalledAppList(args);
        execute(observable, observer);
    }

    public static void checkUpdate(final BaseObserver<ResponseTO<UpdateResultTO>> observer) {
        Observable<ResponseTO<UpdateResultTO>> observable = SygNet.getApi().checkPackageUpdate();
        execute(observable, observer);
    }

    /**
     * Sends key, zoneId and kid, in that order, to the API's checkSmsVcode call; the observer
     * receives the untyped response.
     */
    public static void submitAction(String key, String zoneId, int kid, final BaseObserver<ResponseTO> observer) {
        Observable<ResponseTO> observable = SygNet.getApi().checkSmsVcode(key, zoneId, kid);
        execute(observable, observer);
    }

    /**
     * Fetches sign-in info and rewrites it before delivery: the log list is trimmed to at most its
     * first seven entries, and signDay is set to the rule id of the last signed entry among them.
     */
    public static void loadSignInfo(final BaseObserver<ResponseTO<SignInfoTO>> observer) {
        Observable<ResponseTO<SignInfoTO>> observable = SygNet.getApi().getSignInfo();
        observable = observable.map(
                new Function<ResponseTO<SignInfoTO>, ResponseTO<SignInfoTO>>() {
                    @Override
                    public ResponseTO<SignInfoTO> apply(ResponseTO<SignInfoTO> response) {
                        // No null check on data: a null payload throws inside map, and RxJava
                        // routes that exception to the observer's onError.
                        SignInfoTO signInfoTO = response.getData();
                        List<SignLogTO> signLogTOs = signInfoTO.getSignLogVOList();
                        int signDay0 = 0; //已连续签到天数
                        List<SignLogTO> tos = new ArrayList<>(); //最多取前7天
                        // A null log list leaves signDay at 0 and replaces the list with an empty
                        // one.
                        if (null != signLogTOs) {
                            // Stops at seven entries even when the server sends more; shorter
                            // lists are copied whole.
                            for (int i = 0; i < signLogTOs.size() && i < 7; i++) {
                                SignLogTO signLogTO = signLogTOs.get(i);
                                // A later signed entry overwrites an earlier one, so the result
                                // comes from the last signed entry, not the count. Example: flags
                                // signed, signed, unsigned with rule ids 1, 2, 3 give signDay 2.
                                if (signLogTO.isSigned()) {
                                    signDay0 = signLogTO.getSignRuleId();
                                }
                                tos.add(signLogTO);
                            }
                        }
                        // Both setters change the SignInfoTO held by the same response, so the
                        // original response object is returned, not a copy.
                        signInfoTO.setSignDay(signDay0);
                        signInfoTO.setSignLogVOList(tos);
                        return response;
                    }
                }
        );
        execute(observable, observer);
    }

    /**
     * The file always goes out as an image/jpg part named "file" via createImagePart, whatever its
     * real format.
     */
    public static void uploadFile(File file, final BaseObserver<ResponseTO<UploadTo>> observer) {
        Observable<ResponseTO<UploadTo>> observable = SygNet.getApi().uploadAvatar(createImagePart(file));
        execute(observable, observer);
    }

    /**
     * The picture is optional; the text arguments go out as form fields under server names: rebate
     * as discountPlatform, giftBag as firstDiscount, service as discount, contact as contactVal.
     */
    public static void updateZoneInfo(int zoneId, String zoneName, String rebate, String giftBag, String service,
                                      int contactType, String contact, String imgFilePath, final BaseObserver<ResponseTO> observer) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        // An empty or null path sends the report with an empty parts list.
        if (!TextUtils.isEmpty(imgFilePath)) {
            File file = new File(imgFilePath);
            RequestBody requestBody;
            // Only a name ending in ".png", compared in lower case with the default locale, is
            // typed image/png; every other name is typed image/jpg.
            if (file.getName().toLowerCase(Locale.getDefault()).endsWith(".png")) {
                requestBody = RequestBody.create(MediaType.parse("image/png"), file);
            } else {
                requestBody = RequestBody.create(MediaType.parse("image/jpg"), file);
            }
            MultipartBody.Part photo = MultipartBody.Part.createFormData("picUrl", file.getName(), requestBody);
            parts.add(photo);
        }
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("zoneId", String.valueOf(zoneId));
        builder.add("zoneName", zoneName);
        builder.add("discountPlatform", rebate);
        builder.add("firstDiscount", giftBag);
        builder.add("discount", service);
        builder.add("contactType", String.valueOf(contactType));
        builder.add("contactVal", contact);
        // The form fields and the optional picture parts are passed separately to
        // submitDiscountReport.
        Observable<ResponseTO> observable = SygNet.getApi().submitDiscountReport(builder.build(), parts);
        execute(observable, observer);
    }

    /**
     * Forwards the four values unchanged to submitCutPriceNotice.
     */
    public static void sendRequestWithParams(int typeId, int targetId, String categoryName, String path, final BaseObserver<ResponseTO> observer) {
        Observable<ResponseTO> observable = SygNet.getApi().submitCutPriceNotice(typeId, targetId, categoryName, path);
        execute(observable, observer);

    }

    /**
     * Sends cpsAppId and accountId to getNewCpsAccount.
     */
    public static void loadCpsAccountResult(int cpsAppId, int accountId, final BaseObserver<ResponseTO<CpsAccountResultTO>> observer) {
        Observable<ResponseTO<CpsAccountResultTO>> observable = SygNet.getApi().getNewCpsAccount(cpsAppId, accountId);
        execute(observable, observer);
    }

    /**
     * Turns the zone voucher list into one flat list of BenefitTO rows for display; the response
     * keeps the server's code and msg, but its data is replaced by that row list.
     */
    public static void loadBenefits(final BaseObserver<ResponseTO<List<BenefitTO>>> observer) {
        Observable<ResponseTO<ZoneVoucherResultTO>> observable = SygNet.getApi().getZoneVoucherList();
        Observable<ResponseTO<List<BenefitTO>>> benefits = observable.map(new Function<ResponseTO<ZoneVoucherResultTO>, ResponseTO<List<BenefitTO>>>() {
            @Override
            public ResponseTO<List<BenefitTO>> apply(ResponseTO<ZoneVoucherResultTO> response) {
                // A fresh response is built because the payload type changes from
                // ZoneVoucherResultTO to a list of rows.
                ResponseTO<List<BenefitTO>> to = new ResponseTO<>();
                to.code = response.getCode();
                to.msg = response.getMsg();
                List<BenefitTO> benefitTOs = new ArrayList<>();
                // Per zone, only the first two vouchers become visible rows; the rest are packed
                // into one "more" row.
                int sum = 2; //一个游戏只显示的卡券数量
                // The footer row is added first, and only when the stored share title is not
                // empty.
                if (!TextUtils.isEmpty(AppSetting.getShareTitle(SygApp.getInstance()))) {
                    benefitTOs.add(BenefitTO.createFooter());
                }
                // The header row is always present, even when data is null.
                benefitTOs.add(BenefitTO.createHeader());
                // The newbie title row appears only when no newbie task is running and a reward is
                // still unclaimed.
                if (!ReportTaskUtil.isNewbieTaskInProgress() && ReportTaskUtil.hasUnclaimedReward()){
                    benefitTOs.add(BenefitTO.createNewbieTitle());
                }
                // With null data the list holds only the leading rows: an optional footer, the
                // header and an optional newbie title.
                if (response.getData() != null) {
                    List<ZoneVoucherTO> zvos = response.getData().getDataList();
                    //加入卡券
                    if (zvos != null && zvos.size() > 0) {
                        benefitTOs.add(BenefitTO.createTitle("游戏卡券"));
                        for (ZoneVoucherTO zvo : zvos) {
                            benefitTOs.add(BenefitTO.createZoneInfo(zvo));
                            int zoneId = zvo.getZoneId();
                            List<VoucherTO> voucherTOs = zvo.getVoucherBaseList();
                            List<BenefitTO> moreList = new ArrayList<>();
                            // Example: a zone with five vouchers yields a zone row, voucher rows
                            // for indexes 0 and 1, then a more row holding the three others. A
                            // null voucher list throws here and reaches onError.
                            for (int i = 0; i < voucherTOs.size(); i++) {
                                BenefitTO voucherEntity = BenefitTO.createVoucher(zoneId, voucherTOs.get(i));
                                if (i < sum) {
                                    benefitTOs.add(voucherEntity);
                                } else {
                                    moreList.add(voucherEntity);
                                }
                            }
                            //游戏的其余卡券
                            benefitTOs.add(BenefitTO.createMoreVouchers(moreList));
                        }
                    } else {
                        //没有卡券
                        benefitTOs.add(BenefitTO.createTitle("游戏卡券"));
                        // An empty or null voucher list still shows the section title, followed by
                        // a load-more row.
                        benefitTOs.add(BenefitTO.createLoadMore());
                    }
                }
                to.data = benefitTOs;
                return to;
            }
        });
        execute(benefits, observer);
    }

    /**
     * Fetches the search configuration with no arguments.
     */
    public static void loadSearchConfig(final BaseObserver<ResponseTO<SearchConfigTO>> observer) {
        Observable<ResponseTO<SearchConfigTO>> observable = SygNet.getApi().getSearchConfig();
        execute(observable, observer);
    }

    public static void loadMyCpsAccounts(final BaseObserver<ResponseTO<MyCpsAccountListResultTO>> observer) {
        Observable<ResponseTO<MyCpsAccountListResultTO>> observable = SygNet.getApi().getCpsAccountList();
        execute(observable, observer);
    }

    /**
     * Page number and page size are passed through to getGameChargeList unchanged.
     */
    public static void loadChargeRecords(int pageNo, int pageSize, final BaseObserver<ResponseTO<ChargeRecordListTO>> observer) {
        Observable<ResponseTO<ChargeRecordListTO>> observable = SygNet.getApi().getGameChargeList(pageNo, pageSize);
        execute(observable, observer);
    }

    public static void loadUserDetail(final BaseObserver<ResponseTO<UserDetailTo>> observer) {
        Observable<ResponseTO<UserDetailTo>> observable = SygNet.getApi().getUserCenter();
        execute(observable, observer);
    }

    public static void loadUserInfo(final BaseObserver<ResponseTO<UserInfoTo>> observer) {
        Observable<ResponseTO<UserInfoTo>> observable = SygNet.getApi().getUserInfo();
        execute(observable, observer);
    }

    public static void loadOrderDetail(String orderId, final BaseObserver<ResponseTO<OrderDetailWrapperTO>> observer) {
        Observable<ResponseTO<OrderDetailWrapperTO>> observable = SygNet.getApi().getGameChargeByOrderId(orderId);
        execute(observable, observer);
    }

    /**
     * Sends the order id to bindVoucher; the observer gets only the untyped response.
     */
    public static void checkStatus(String orderId, final BaseObserver<ResponseTO> observer) {
        Observable<ResponseTO> observable = SygNet.getApi().bindVoucher(orderId);
        execute(observable, observer);
    }

    /**
     * Builds its own chain instead of using execute so buildCategoryPage runs on the IO thread,
     * after the request and before the switch to the main thread. It then registers the observer
     * the same way execute does. isSubscribe is sent as 1 or 0.
     */
    public static void loadCategoryZones(int maxIndex, int appType, boolean isSubscribe, int pageNo, int pageSize, final BaseObserver<ResponseTO<PageTO<CategoryZoneTO>>> observer) {
        SygNet.getApi().getCategoryGames(maxIndex, appType, isSubscribe ? 1 : 0, pageNo, pageSize)
                .subscribeOn(Schedulers.io())
                .map(response -> buildCategoryPage(pageNo, pageSize, isSubscribe, response))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

        registerObserver(observer);
    }

    /**
     * Flattens the category response into one page of display rows. It adds optional "recommended"
     * title and game rows, then "all games" rows, and each non-empty section closes with a row
     * built from the value 2. The page keeps the caller's pageNo and pageSize.
     */
    public static ResponseTO<PageTO<CategoryZoneTO>> buildCategoryPage(int pageNo, int pageSize, boolean isSubscribe, ResponseTO<CategoryGameListTO> response) throws Exception {
        ResponseTO<PageTO<CategoryZoneTO>> categoryZoneTOPageTO = new ResponseTO<>();
        categoryZoneTOPageTO.code = response.getCode();
        categoryZoneTOPageTO.msg = response.getMsg();
        //分页的游戏列表
        PageTO<CategoryZoneTO> categoryZoneTOPageTO0 = new PageTO<>();
        categoryZoneTOPageTO0.pageNo = pageNo;
        categoryZoneTOPageTO0.pageSize = pageSize;
        // Defaults to one page when the payload or its resource page is missing.
        categoryZoneTOPageTO0.pageCount = 1;
        List<CategoryZoneTO> categoryZoneTOs = new ArrayList<>();
        CategoryGameListTO data = response.getData();
        if (null != data) {
            //是否带推荐内容
            if (!isSubscribe) {
                List<BaseZoneTO> baseZoneTOs = data.getRecommendSource();
                if (null != baseZoneTOs && baseZoneTOs.size() > 0) {
                    categoryZoneTOs.add(new CategoryZoneTO("推荐游戏"));
                    for (BaseZoneTO bzt : baseZoneTOs) {
                        categoryZoneTOs.add(new CategoryZoneTO(bzt));
                    }
                    // Marks the end of the recommended section; the same kind of row closes the
                    // main list.
                    categoryZoneTOs.add(new CategoryZoneTO(2));
                }
            }
            PageTO<BaseZoneTO> baseZoneTOPageTO = data.getResource();
            if (null != baseZoneTOPageTO) {
                List<BaseZoneTO> baseZoneTOs = baseZoneTOPageTO.getList();
                if (null != baseZoneTOs && baseZoneTOs.size() > 0) {
                    // Subscribed listings get game rows with no title row in front of them.
                    if (!isSubscribe) {
                        categoryZoneTOs.add(new CategoryZoneTO("全部游戏"));
                    }
                    for (BaseZoneTO bzt : baseZoneTOs) {
                        categoryZoneTOs.add(new CategoryZoneTO(bzt));
                    }
                    categoryZoneTOs.add(new CategoryZoneTO(2));
                }
                // The server's page count is used whenever a resource page exists, even if its
                // list is empty.
                categoryZoneTOPageTO0.pageCount = baseZoneTOPageTO.getPageCount();
            }
        }
        // Counts display rows, title and closing rows included. Example: 3 recommended and 10
        // listed games, not subscribed, give 1+3+1 + 1+10+1 = 17.
        categoryZoneTOPageTO0.totalCount = categoryZoneTOs.size();
        categoryZoneTOPageTO0.list = categoryZoneTOs;
        categoryZoneTOPageTO.data = categoryZoneTOPageTO0;
        return categoryZoneTOPageTO;
    }

    public static void loadOpenServers(final BaseObserver<ResponseTO<OpenServerListTO>> observer) {
        Observable<ResponseTO<OpenServerListTO>> observable = SygNet.getApi().getOpenServerList();
        execute(observable, observer);
    }

    /**
     * Hashes the new password as SHA-256 hex when it is not empty; otherwise an empty string is
     * sent. The account and hash go to the loginAccount endpoint.
     */
    public static void changePassword(String account, String newPassword, final BaseObserver<ResponseTO<UserTO>> observer) {
        String password = "";
        if (!TextUtils.isEmpty(newPassword)) {
            password = StrUtil.sha256Hex(newPassword);
        }
        Observable<ResponseTO<UserTO>> observable = SygNet.getApi().loginAccount(account, password);
        execute(observable, observer);
    }

    public static void readNotice(String noticeId, final BaseObserver<ResponseTO> observer) {
        Observable<ResponseTO> observable = SygNet.getApi().deletePlatformWalletRecord(noticeId);
        execute(observable, observer);
    }

    /**
     * Fire-and-forget event report: the map is serialized to JSON, or "{}" when null, and sent
     * with a freshly generated UUID under the given key.
     */
    public static void reportEvent(String key, Map<String, String> map) {
        String value = "{}";
        if (null != map) {
            value = GsonUtil.toJson2(map);
        }
        Observable<ResponseTO> observable = SygNet.getApi().reportAction(Util.generateUuid(), key, value);
        // Both callbacks are empty, so success and failure are both dropped. Overriding onError
        // means a failed report does not reach RxJava's default error handling.
        execute(observable, new BaseObserver<ResponseTO>(null) {
            @Override
            public void onNext(ResponseTO responseTO) {

            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * Sends the key to bindOneClickPhone.
     */
    public static void fetchByKey(@NonNull String key, @NonNull final BaseObserver<ResponseTO> observer) {
        Observable<ResponseTO> observable = SygNet.getApi().bindOneClickPhone(key);
        execute(observable, observer);
    }

    /**
     * The amount is a float and goes to chargeKcoin together with cpsAppId and the pay account.
     */
    public static void recharge(int cpsAppId, float amount, String zonePayAccount, final BaseObserver<ResponseTO<CpsRechargeTO>> observer) {
        Observable<ResponseTO<CpsRechargeTO>> observable = SygNet.getApi().chargeKcoin(cpsAppId, amount, zonePayAccount);
        execute(observable, observer);
    }

    /**
     * Sends kid and the two codes, in the order kid, verifyCode, verifyCode1, to changePassword.
     */
    public static void updatePassword(String mobile, String verifyCode, String verifyCode1, int kid, final BaseObserver<ResponseTO<UserTO>> observer) {
        Observable<ResponseTO<UserTO>> observable = SygNet.getApi().changePassword(kid, verifyCode, verifyCode1);
        execute(observable, observer);
    }

    /**
     * 获取用户信息
     */
    public static void loadUser(@NonNull String userId, @NonNull final BaseObserver<ResponseTO<UserTO>> observer) {
        // Sends the user id to the oneClickLogin endpoint.
        Observable<ResponseTO<UserTO>> observable = SygNet.getApi().oneClickLogin(userId);
        execute(observable, observer);
    }

    /**
     * Sends username and password to setOneClickPassword.
     */
    public static void bindAccount(String username, String password, final BaseObserver<ResponseTO<UserTO>> observer) {
        Observable<ResponseTO<UserTO>> observable = SygNet.getApi().setOneClickPassword(username, password);
        execute(observable, observer);
    }

    /**
     * Sends the token to changeNickName.
     */
    public static void requestLogout(String token, final BaseObserver<ResponseTO> observer) {
        Observable<ResponseTO> observable = SygNet.getApi().changeNickName(token);
        execute(observable, observer);
    }

    public static void rechargeCps(int cpsAppId, String account, final BaseObserver<ResponseTO<CpsRechargeTO>> observer) {
        Observable<ResponseTO<CpsRechargeTO>> observable = SygNet.getApi().chargePlatform(cpsAppId, account);
        execute(observable, observer);
    }

    public static void checkKcoinAccount(int cpsAppId, final BaseObserver<ResponseTO<CheckKcoinAccountTO>> observer) {
        Observable<ResponseTO<CheckKcoinAccountTO>> observable = SygNet.getApi().checkKcoinAccount(cpsAppId);
        execute(observable, observer);
    }

    /**
     * Builds one image part per path, named pic_0, pic_1 and so on, plus form fields for type,
     * description and contact. filePaths must not be null, because its size is read without a
     * check.
     */
    public static void submitFeedback(int feedbackTypeId, String description, int contactType, String contactVal, List<String> filePaths, final BaseObserver<ResponseTO> observer) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (int i = 0; i < filePaths.size(); i++) {
            File file = new File(filePaths.get(i));
            String fileName = file.getName();
            String fileType = "image/jpg";
            // Suffix checks ignore case and include no dot. "a.PNG" becomes image/png and "b.jpeg"
            // becomes image/jpeg; any other name keeps the image/jpg default.
            if (StrUtil.endsWithIgnoreCase(fileName, "png")) {
                fileType = "image/png";
            } else if (StrUtil.endsWithIgnoreCase(fileName, "jpg")) {
                fileType = "image/jpg";
            } else if (StrUtil.endsWithIgnoreCase(fileName, "jpeg")) {
                fileType = "image/jpeg";
            }
            RequestBody requestBody = RequestBody.create(MediaType.parse(fileType), file);
            MultipartBody.Part photo = MultipartBody.Part.createFormData("pic_" + i, fileName, requestBody);
            parts.add(photo);
        }
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("feedbackTypeId", String.valueOf(feedbackTypeId));
        builder.add("description", description);
        builder.add("contactType", String.valueOf(contactType));
        builder.add("contactVal", contactVal);
        Observable<ResponseTO> observable = SygNet.getApi().submitFeedback(builder.build(), parts);
        execute(observable, observer);
    }

    /**
     * The user id is passed as a long to getWelfareMissionList.
     */
    public static void loadTasks(long userId, final BaseObserver<ResponseTO<List<TaskTO>>> observer) {
        Observable<ResponseTO<List<TaskTO>>> observable = SygNet.getApi().getWelfareMissionList(userId);
        execute(observable, observer);
    }

    public static void loadTaskResult(String taskId, final BaseObserver<ResponseTO<TaskResultTO>> observer) {
        Observable<ResponseTO<TaskResultTO>> observable = SygNet.getApi().finishNewerTask(taskId);
        execute(observable, observer);
    }

    public static void loadTaskResultById(int taskId, final BaseObserver<ResponseTO<TaskResultTO>> observer) {
        Observable<ResponseTO<TaskResultTO>> observable = SygNet.getApi().getNewerTaskReward(taskId);
        execute(observable, observer);
    }

    public static void search(String keyword, final BaseObserver<ResponseTO<SearchListTO>> observer) {
        Observable<ResponseTO<SearchListTO>> observable = SygNet.getApi().searchFuzzyAuto(keyword);
        execute(observable, observer);
    }

    public static void loadFeedbackList(int pageNo, final BaseObserver<ResponseTO<FeedbackListTo>> observer) {
        Observable<ResponseTO<FeedbackListTo>> observable = SygNet.getApi().getFeedbackDetail(pageNo);
        execute(observable, observer);
    }

    public static void noopRequest(String kid, String mobile, final BaseObserver<ResponseTO> observer) {
    }

    public static void loadRechargeRecords(int cpsAppId, final BaseObserver<ResponseTO<ChargeRecordListTO>> observer) {
        Observable<ResponseTO<ChargeRecordListTO>> observable = SygNet.getApi().getPlatformWalletList(cpsAppId);
        execute(observable, observer);
    }

    /**
     * Unlike most methods here, the observer receives a BaseResultTO rather than a ResponseTO.
     */
    public static void invokeAction(int id, final BaseObserver<BaseResultTO> observer) {
        Observable<BaseResultTO> observable = SygNet.getApi().applyWelfareMission(id);
        execute(observable, observer);
    }

    public static void dismissNotice(int noticeId, final BaseObserver<ResponseTO> observer) {
        Observable<ResponseTO> observable = SygNet.getApi().cancelDiscountReport(noticeId);
        execute(observable, observer);
    }

    /**
     * Forwards all seven arguments, in order, to oneClickThirdRegist.
     */
    public static void registerAccount(int type, String account, String password, String verifyCode, String nickname, String avatar, String extra, final BaseObserver<ResponseTO<UserTO>> observer) {
        Observable<ResponseTO<UserTO>> observable = SygNet.getApi().oneClickThirdRegist(type, account, password, verifyCode, nickname, avatar, extra);
        execute(observable, observer);
    }

    public static void loadPrebookGames(final BaseObserver<ResponseTO<MyPrebookGameListTO>> observer) {
        Observable<ResponseTO<MyPrebookGameListTO>> observable = SygNet.getApi().getMyPrebookGames();
        execute(observable, observer);
    }

    /**
     * Sends the banner id to obtainVoucher.
     */
    public static void dismissBanner(int bannerId, final BaseObserver<ResponseTO> observer) {
        Observable<ResponseTO> observable = SygNet.getApi().obtainVoucher(bannerId);
        execute(observable, observer);
    }

    public static void sendSmsCode(String mobile, int type, final BaseObserver<ResponseTO<SmsResultTO>> observer) {
        Observable<ResponseTO<SmsResultTO>> observable = SygNet.getApi().sendSmsVcode(mobile, type);
        execute(observable, observer);
    }

    public static void checkNewMessages(final BaseObserver<ResponseTO<CheckNewMsgTO>> observer) {
        Observable<ResponseTO<CheckNewMsgTO>> observable = SygNet.getApi().checkNewMessages();
        execute(observable, observer);
    }

    public static void loadFeedbackTypes(final BaseObserver<ResponseTO<FeedbackTypeListTO>> observer) {
        Observable<ResponseTO<FeedbackTypeListTO>> observable = SygNet.getApi().getFeedbackTypes();
        execute(observable, observer);
    }

    public static void loadZoneVouchers(int zoneId, final BaseObserver<ResponseTO<ZoneDetailVoucherListTO>> observer) {
        Observable<ResponseTO<ZoneDetailVoucherListTO>> observable = SygNet.getApi().getZoneVoucherDetailList(zoneId);
        execute(observable, observer);
    }

    /**
     * Converts the server's gift map into a flat list: each map entry becomes one gift, the first
     * item of that entry, and any further items become its children.
     */
    public static void loadZoneGifts(int zoneId, final BaseObserver<ResponseTO<ZoneDetailGiftListTO>> observer) {
        Observable<ResponseTO<ZoneDetailGiftMapTO>> observable = SygNet.getApi().getZoneGiftList(zoneId);
        Observable<ResponseTO<ZoneDetailGiftListTO>> gifts = observable.map(new Function<ResponseTO<ZoneDetailGiftMapTO>, ResponseTO<ZoneDetailGiftListTO>>() {
            @Override
            public ResponseTO<ZoneDetailGiftListTO> apply(ResponseTO<ZoneDetailGiftMapTO> response) throws Exception {
                ResponseTO<ZoneDetailGiftListTO> to = new ResponseTO<>();
                // Code and msg are always copied; data stays null when the payload or its gift map
                // is null.
                to.msg = response.getMsg();
                to.code = response.getCode();
                ZoneDetailGiftMapTO giftMapTO = response.getData();
                if (null != giftMapTO && null != giftMapTO.getGiftMap()) {
                    LinkedHashMap<String, List<ZoneDetailGiftTO>> map = giftMapTO.getGiftMap();
                    ZoneDetailGiftListTO listTO = new ZoneDetailGiftListTO();
                    // Sized to the number of map entries, one slot per possible parent gift.
                    List<ZoneDetailGiftTO> list = new ArrayList<>(map.size());
                    for (Map.Entry<String, List<ZoneDetailGiftTO>> entry : map.entrySet()) {
                        List<ZoneDetailGiftTO> entryList = entry.getValue();
                        // Null or empty entries are skipped, so the list can be shorter than the
                        // map. Map keys are not kept.
                        if (null != entryList && !entryList.isEmpty()) {
                            ZoneDetailGiftTO giftTO = entryList.get(0);
                            // Example: an entry holding gifts A, B, C yields A with children [B,
                            // C]; a single-item entry yields the gift with no children set.
                            if (entryList.size() > 1) {
                                //有子礼包
                                List<ZoneDetailGiftTO> children = new ArrayList<>();
                                for (int i = 1; i < entryList.size(); i++) {
                                    children.add(entryList.get(i));
                                }
                                giftTO.setChildren(children);
                            }
                            // Iterating the LinkedHashMap keeps the entries' insertion order.
                            list.add(giftTO);
                        }
                    }
                    listTO.list = list;
                    to.data = listTO;
                }
                return to;
            }
        });
        execute(gifts, observer);
    }

    public static void loadSubscribeZone(int zoneId, final BaseObserver<ResponseTO<SubscribeZoneTO>> observer) {
        Observable<ResponseTO<SubscribeZoneTO>> observable = SygNet.getApi().subscribeZone(zoneId);
        execute(observable, observer);
    }

    public static void obtainGift(String giftId, int zoneId, final BaseObserver<ResponseTO<ObtainGiftTO>> observer) {
        Observable<ResponseTO<ObtainGiftTO>> observable = SygNet.getApi().obtainGift(giftId, zoneId);
        execute(observable, observer);
    }

    /**
     * Sends the id to deleteMessageById.
     */
    public static void removeFavorite(long id, final BaseObserver<ResponseTO> observer) {
        Observable<ResponseTO> observable = SygNet.getApi().deleteMessageById(id);
        execute(observable, observer);
    }

    /**
     * Sends the id to unbindAccount.
     */
    public static void fetchById(int id, final BaseObserver<ResponseTO> observer) {
        Observable<ResponseTO> observable = SygNet.getApi().unbindAccount(id);
        execute(observable, observer);
    }

    /**
     * The flag is sent to updateFeedback as 2 when enabled and 1 when not.
     */
    public static void toggleSetting(int id, boolean enabled, final BaseObserver<ResponseTO> observer) {
        Observable<ResponseTO> observable = SygNet.getApi().updateFeedback(id, enabled ? 2 : 1);
        execute(observable, observer);
    }

    /**
     * Sends the id to markMessagesReadByType.
     */
    public static void receiveGift(int giftId, final BaseObserver<ResponseTO> observer) {
        Observable<ResponseTO> observable = SygNet.getApi().markMessagesReadByType(giftId);
        execute(observable, observer);
    }

    public static void loadPriceHistory(int pageNo, final BaseObserver<ResponseTO<PriceReportHistoryListTO>> observer) {
        Observable<ResponseTO<PriceReportHistoryListTO>> observable = SygNet.getApi().getDiscountReportList(pageNo);
        execute(observable, observer);
    }

    /**
     * Sends zoneId and reason to deleteGameChargeRecord.
     */
    public static void unsubscribeZone(int zoneId, String reason, final BaseObserver<ResponseTO> observer) {
        Observable<ResponseTO> observable = SygNet.getApi().deleteGameChargeRecord(zoneId, reason);
        execute(observable, observer);
    }

    /**
     * Argument order changes on the way out: keyword, pageNo, gid, then pageSize.
     */
    public static void loadVoucherApps(@NonNull String keyword, int pageNo, int gid, int pageSize, @NonNull final BaseObserver<ResponseTO<VoucherAppPageTO>> observer) {
        Observable<ResponseTO<VoucherAppPageTO>> observable = SygNet.getApi().searchVoucherApplyApp(keyword, pageNo, gid, pageSize);
        execute(observable, observer);
    }

    public static void fetchUser(String userId, final BaseObserver<UserTO> observer) {
    }

    public static void verifyCode(String userId, String verifyCode, final BaseObserver<CommonVerInputTo> observer) {

    }

    /**
     * Same flow as registerAccount, but adds gender before extra and calls registerThirdParty.
     */
    public static void registerWithProfile(int type, String account, String password, String verifyCode, String nickname, String avatar, String gender, String extra, final BaseObserver<ResponseTO<UserTO>> observer) {
        Observable<ResponseTO<UserTO>> observable = SygNet.getApi().registerThirdParty(type, account, password, verifyCode, nickname, avatar, gender, extra);
        execute(observable, observer);
    }

    /**
     * Sends keyword and paging to searchFuzzy.
     */
    public static void loadSubscribes(String keyword, int pageNo, int pageSize, final BaseObserver<ResponseTO<SearchPageTO>> observer) {
        Observable<ResponseTO<SearchPageTO>> observable = SygNet.getApi().searchFuzzy(keyword, pageNo, pageSize);
        execute(observable, observer);
    }

    public static void loadCommonInit(final BaseObserver<ResponseTO<CommonInitTO>> observer) {
        Observable<ResponseTO<CommonInitTO>> observable = SygNet.getApi().getCommonInit();
        execute(observable, observer);
    }

    public static void loadCommonQuestions(final BaseObserver<ResponseTO<CommonQsListTO>> observer) {
        Observable<ResponseTO<CommonQsListTO>> observable = SygNet.getApi().getFaqList();
        execute(observable, observer);
    }

    public static void loadPayChannels(final BaseObserver<ResponseTO<PayChannelListTO>> observer) {
        Observable<ResponseTO<PayChannelListTO>> observable = SygNet.getApi().getPayChannels();
        execute(observable, observer);
    }

    public static void loginWithCredentials(String username, String password, final BaseObserver<ResponseTO<UserTO>> observer) {
        Observable<ResponseTO<UserTO>> observable = SygNet.getApi().login(username, password);
        execute(observable, observer);
    }

    public static void quickLogin(String account, String code, final BaseObserver<ResponseTO<UserTO>> observer) {
        Observable<ResponseTO<UserTO>> observable = SygNet.getApi().loginPhone(account, code);
        execute(observable, observer);
    }

    public static void loadCustomerConfigs(final BaseObserver<ResponseTO<CustomerConfigListTO>> observer) {
        Observable<ResponseTO<CustomerConfigListTO>> observable = SygNet.getApi().getCustomerConfigs();
        execute(observable, observer);
    }

    /**
     * changePhone takes mobile, password, verifyCode in that order; the account argument is not
     * part of the call.
     */
    public static void bindPhone(String account, String mobile, String verifyCode, String password, final BaseObserver<ResponseTO> observer) {
        Observable<ResponseTO> observable = SygNet.getApi().changePhone(mobile, password, verifyCode);
        execute(observable, observer);
    }

    public static void resetPassword(String verifyCode, String password, final BaseObserver<ResponseTO> observer) {
        // Calls the same changePhone endpoint as bindPhone, with an empty mobile.
        Observable<ResponseTO> observable = SygNet.getApi().changePhone("", password, verifyCode);
        execute(observable, observer);
    }

    public static void loadCpsAccounts(int pageNo, int pageSize, final BaseObserver<ResponseTO<CpsAccountListTO>> observer) {
        Observable<ResponseTO<CpsAccountListTO>> observable = SygNet.getApi().getCpsAccounts(pageNo, pageSize);
        execute(observable, observer);
    }

    public static void checkCpsAccount(int cpsAppId, String account, final BaseObserver<ResponseTO<CheckCpsAccountTO>> observer) {
        Observable<ResponseTO<CheckCpsAccountTO>> observable = SygNet.getApi().checkCpsAccount(cpsAppId, account);
        execute(observable, observer);
    }

    /**
     * Sends the parameter map as-is to autoRegist and unwraps the response into a UserTO.
     */
    public static void sendPayload(Map<String, String> params, final BaseObserver<UserTO> observer) {
        Observable<ResponseTO<UserTO>> observable = SygNet.getApi().autoRegist(params);
        // The caller reads code and token from the user itself; a failure gives a user holding
        // only code and msg.
        Observable<UserTO> user = observable.map(new Function<ResponseTO<UserTO>, UserTO>() {
            @Override
            public UserTO apply(ResponseTO<UserTO> response) {
                // A null payload is replaced by an empty UserTO, so the observer always receives a
                // non-null object carrying code and msg.
                UserTO userTO = response.getData() != null ? response.getData() : new UserTO();
                userTO.code = response.getCode();
                userTO.msg = response.getMsg();
                return userTO;
            }
        });
        execute(user, observer);
    }

    public static void loadOpenTests(final BaseObserver<ResponseTO<OpenTestListTO>> observer) {
        Observable<ResponseTO<OpenTestListTO>> observable = SygNet.getApi().getOpenTestList();
        execute(observable, observer);
    }

    public static void loadPrivacyUpdate(final BaseObserver<ResponseTO<PrivacyUpdateTO>> observer) {
        // Uses the separate anti-addiction API with the fixed arguments 9 and 0.
        Observable<ResponseTO<PrivacyUpdateTO>> observable = SygNet.getAntiAddictionApi().checkUpdate(9, 0);
        execute(observable, observer);
    }

    public static void loadVoucherAppList(int voucherId, final BaseObserver<ResponseTO<VoucherAppListTO>> observer) {
        Observable<ResponseTO<VoucherAppListTO>> observable = SygNet.getApi().getVoucherAppList(voucherId);
        execute(observable, observer);
    }

    /**
     * pageSize is passed before pageNo here, unlike most paged calls in this class.
     */
    public static void loadMyVouchers(int pageSize, int pageNo, final BaseObserver<ResponseTO<MyVoucherListTO>> observer) {
        Observable<ResponseTO<MyVoucherListTO>> observable = SygNet.getApi().getMyVoucherList(pageSize, pageNo);
        execute(observable, observer);
    }

    public static void loadMyGifts(int type, int pageNo, int pageSize, final BaseObserver<ResponseTO<MyGiftResultTO>> observer) {
        Observable<ResponseTO<MyGiftResultTO>> observable = SygNet.getApi().getMyGiftList(type, pageNo, pageSize);
        execute(observable, observer);
    }

    public static void loadNewerTasks(final BaseObserver<ResponseTO<NewerTaskResultTO>> observer) {
        Observable<ResponseTO<NewerTaskResultTO>> observable = SygNet.getApi().getNewerTaskList();
        execute(observable, observer);
    }

    /**
     * Wraps the code as {"code": authCode} and sends it to thirdLogin with type 1.
     */
    public static void loginWithCode(String authCode, final BaseObserver<ResponseTO<ThirdLoginTO>> observer) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("code", authCode);
            String body = jsonObject.toString();
            Observable<ResponseTO<ThirdLoginTO>> observable = SygNet.getApi().thirdLogin(1, body);
            execute(observable, observer);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends username, password and verifyCode to resetForgotPassword.
     */
    public static void loginAccount(String username, String password, String verifyCode, final BaseObserver<ResponseTO<UserTO>> observer) {
        Observable<ResponseTO<UserTO>> observable = SygNet.getApi().resetForgotPassword(username, password, verifyCode);
        execute(observable, observer);
    }

    /**
     * Sends openId, unionId and accessToken as JSON to thirdLogin with type 2; a JSON failure is
     * handled as in loginWithCode.
     */
    public static void loginWithToken(String authCode, String openId, String tokenData, final BaseObserver<ResponseTO<ThirdLoginTO>> observer) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("openId", openId);
            // The authCode argument is sent under the key unionId.
            jsonObject.put("unionId", authCode);
            jsonObject.put("accessToken", tokenData);
            String body = jsonObject.toString();
            Observable<ResponseTO<ThirdLoginTO>> observable = SygNet.getApi().thirdLogin(2, body);
            execute(observable, observer);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the same three-key JSON as loginWithToken but sends it to bindAccount with type 2.
     */
    public static void bindThirdParty(String authCode, String openId, String tokenData, final BaseObserver<ResponseTO<BindAccountTO>> observer) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("openId", openId);
            jsonObject.put("unionId", authCode);
            jsonObject.put("accessToken", tokenData);
            String body = jsonObject.toString();
            Observable<ResponseTO<BindAccountTO>> observable = SygNet.getApi().bindAccount(2, body);
            execute(observable, observer);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the same {"code": ...} body as loginWithCode but sends it to bindAccount with type 1.
     */
    public static void bindWithCode(String authCode, final BaseObserver<ResponseTO<BindAccountTO>> observer) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("code", authCode);
            String body = jsonObject.toString();
            Observable<ResponseTO<BindAccountTO>> observable = SygNet.getApi().bindAccount(1, body);
            execute(observable, observer);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the order number to getPlatformWalletRecord.
     */
    public static void loadOrderByNo(String orderNo, final BaseObserver<ResponseTO<OrderDetailWrapperTO>> observer) {
        Observable<ResponseTO<OrderDetailWrapperTO>> observable = SygNet.getApi().getPlatformWalletRecord(orderNo);
        execute(observable, observer);
    }

    /**
     * Sends the zone id to getZoneDownloadAppList; loadZoneDetail returns the same wrapper type
     * from getZoneDetail.
     */
    public static void loadZoneInfo(int zoneId, final BaseObserver<ResponseTO<ZoneDetailWrapperTO>> observer) {
        Observable<ResponseTO<ZoneDetailWrapperTO>> observable = SygNet.getApi().getZoneDownloadAppList(zoneId);
        execute(observable, observer);
    }

    public static void loadMessageEntries(final BaseObserver<ResponseTO<MessageEntryListTO>> observer) {
        Observable<ResponseTO<MessageEntryListTO>> observable = SygNet.getApi().getMessageCenterData();
        execute(observable, observer);
    }

    public static void loadMessages(int type, String start, String end, final BaseObserver<ResponseTO<MessageListTO>> observer) {
        Observable<ResponseTO<MessageListTO>> observable = SygNet.getApi().getUserMessages(type, start, end);
        execute(observable, observer);
    }

    public static void markMessageRead(long messageId, final BaseObserver<ResponseTO> observer) {
        Observable<ResponseTO> observable = SygNet.getApi().markMessageReadById(messageId);
        execute(observable, observer);
    }

    public static void loadZoneDetail(int zoneId, final BaseObserver<ResponseTO<ZoneDetailWrapperTO>> observer) {
        Observable<ResponseTO<ZoneDetailWrapperTO>> observable = SygNet.getApi().getZoneDetail(zoneId);
        execute(observable, observer);
    }

    /**
     * 请求结束后（无论成功或失败）执行 callback
     */
    public static void reportAccountThenRun(Context context, final Runnable callback) {
        // Uses the login token currently held by AccountManager, read when this method is called.
        Observable<ResponseTO> observable = SygNet.getApi().logout(AccountManager.getLoginToken());
        // The observer is built with the given context. If its subscription is disposed before a
        // result arrives, neither callback fires and callback never runs.
        execute(observable, new BaseObserver<ResponseTO>(context) {
            @Override
            public void onNext(ResponseTO responseTO) {
                // Runs on the main thread, because execute observes there.
                callback.run();
            }

            @Override
            public void onError(Throwable e) {
                callback.run();
            }
        });
    }

    /**
     * Submits a CPS recharge as form fields plus optional image parts named pic_0, pic_1 and so
     * on, with the same suffix-based MIME choice as submitFeedback.
     */
    public static void submitCpsRecharge(int cpsChargeType, int cpsAppId, String account, String gamePwd, String serverName, String roleName, String userRemark, float amount, int isGfc, int discount, String customerBalPayPwd, float realAmount, String pcId, List<String> imgList, final BaseObserver<ResponseTO<CpsRechargeTO>> observer) {
        List<MultipartBody.Part> imgParts = new ArrayList<>();
        // A null or empty image list sends no parts.
        if (null != imgList && imgList.size() > 0) {
            for (int i = 0; i < imgList.size(); i++) {
                File file = new File(imgList.get(i));
                String fileName = file.getName();
                String fileType = "image/jpg";
                if (StrUtil.endsWithIgnoreCase(fileName, "png")) {
                    fileType = "image/png";
                } else if (StrUtil.endsWithIgnoreCase(fileName, "jpg")) {
                    fileType = "image/jpg";
                } else if (StrUtil.endsWithIgnoreCase(fileName, "jpeg")) {
                    fileType = "image/jpeg";
                }
                RequestBody requestBody = RequestBody.create(MediaType.parse(fileType), file);
                MultipartBody.Part imgPart = MultipartBody.Part.createFormData("pic_" + i, fileName, requestBody);
                imgParts.add(imgPart);
            }
        }
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("cpsChargeType", String.valueOf(cpsChargeType));
        builder.add("cpsAppId", String.valueOf(cpsAppId));
        builder.add("account", account);
        // Game password, server name, role name and remark are sent only when not empty; the
        // remaining fields are always added.
        if (!TextUtils.isEmpty(gamePwd)) {
            builder.add("gamePwd", gamePwd);
        }
        if (!TextUtils.isEmpty(serverName)) {
            builder.add("serverName", serverName);
        }
        if (!TextUtils.isEmpty(roleName)) {
            builder.add("roleName", roleName);
        }
        if (!TextUtils.isEmpty(userRemark)) {
            // The userRemark argument is sent under the field name remark.
            builder.add("remark", userRemark);
        }
        // Floats are sent in Java's String.valueOf form, e.g. 10f becomes "10.0".
        builder.add("amount", String.valueOf(amount));
        builder.add("isGfc", String.valueOf(isGfc));
        // Field names differ from argument names: discount is sent as useBalance,
        // customerBalPayPwd as voucherId, and realAmount as discount.
        builder.add("useBalance", String.valueOf(discount));
        builder.add("voucherId", customerBalPayPwd);
        builder.add("discount", String.valueOf(realAmount));
        builder.add("pcId", pcId);
        Observable<ResponseTO<CpsRechargeTO>> observable = SygNet.getApi().submitCpsCharge(builder.build(), imgParts);
        execute(observable, observer);
    }

    /**
     * Wraps text as a text/plain UTF-8 request body.
     */
    public static RequestBody createTextBody(String text) {
        return RequestBody.create(MediaType.parse("text/plain; charset=UTF-8"), text);
    }

    /**
     * Always labels the file image/jpg under the form name "file", whatever its extension.
     */
    public static MultipartBody.Part createImagePart(File file) {
        RequestBody reqFile = RequestBody.create(MediaType.parse("image/jpg"), file);
        return MultipartBody.Part.createFormData("file", file.getName(), reqFile);
    }

    /**
     * Common path for almost every call: the request runs on the IO scheduler and results reach
     * the observer on the Android main thread. The observer is then recorded so it can be
     * cancelled later.
     */
    public static <T> void execute(Observable<T> observable, BaseObserver<T> observer) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

        // Registration happens after subscribe, so the subscription already exists when
        // disposeObserversFor can find it.
        registerObserver(observer);
    }

    /**
     * Cancels every observer recorded under obj's runtime class. obj must not be null, and
     * observers registered under any other class, superclasses included, are untouched.
     */
    public static void disposeObserversFor(Object obj) {
        Class clazz = obj.getClass();
        // Removing the entry first means a second call for the same class finds nothing and does
        // no work.
        List<BaseObserver<?>> observers = observersByClass.remove(clazz);
        if (null != observers && observers.size() > 0) {
            for (BaseObserver observer : observers) {
                io.reactivex.disposables.Disposable disposable = observer.getDisposable();
                // Observers that have already finished or been cancelled are skipped.
                if (!disposable.isDisposed()) {
                    disposable.dispose();
                }
            }
        }
    }

    /**
     * Appends the observer to the list for its getClazz value; the same observer registered twice
     * appears twice.
     */
    public static void registerObserver(BaseObserver<?> observer) {
        Class clazz = observer.getClazz();
        // Observers with no class are not tracked and cannot be cancelled through
        // disposeObserversFor.
        if (null == clazz) {
            return;
        }
        List<BaseObserver<?>> observers = observersByClass.get(clazz);
        if (null == observers) {
            observers = new ArrayList<>();
        }
        observers.add(observer);
        // Needed when a new list was just created; for an existing list it puts back the same
        // list.
        observersByClass.put(clazz, observers);
    }

    /**
     * Calls signIn with no arguments and delivers the SignSuccessTO response.
     */
    public static void signIn(final BaseObserver<ResponseTO<SignSuccessTO>> observer) {
        Observable<ResponseTO<SignSuccessTO>> observable = SygNet.getApi().signIn();
        execute(observable, observer);
    }
}
