/*
 * Sends every customer-service call of the SDK as an asynchronous Volley POST and hands each
 * parsed result to the caller's listeners. Each public method first checks that CsSdkHelper holds
 * a game activity, and returns without sending anything when it does not. It then asks UriHelper
 * for the URL and parameters, usually together with the current session token. It builds a
 * TypeToken for the generic response shape and wraps everything in a GsonRequest, or a
 * MultipartRequest for file uploads. RequestManager queues the request using that activity as
 * Context. Only login returns the request it started; every other method reports its result only
 * through callbacks.
 */
package io.fennemex.oversea.customer.util;

import android.content.Context;

import com.google.gson.reflect.TypeToken;

import io.fennemex.oversea.customer.CsSdkHelper;
import io.fennemex.oversea.customer.chat.CsMsgCallback;
import io.fennemex.oversea.customer.data.AddWorkOrderResultTO;
import io.fennemex.oversea.customer.data.BaseTO;
import io.fennemex.oversea.customer.data.CheckNewMsgTO;
import io.fennemex.oversea.customer.data.ConnectServerResultTO;
import io.fennemex.oversea.customer.data.CsTranslateTO;
import io.fennemex.oversea.customer.data.EnterUIResultTO;
import io.fennemex.oversea.customer.data.FaqTO;
import io.fennemex.oversea.customer.data.GameOrderListTO;
import io.fennemex.oversea.customer.data.LoginResultTO;
import io.fennemex.oversea.customer.data.PageTO;
import io.fennemex.oversea.customer.data.SearchResultTO;
import io.fennemex.oversea.customer.data.SendFileMsgResultTO;
import io.fennemex.oversea.customer.data.ServerProgressTO;
import io.fennemex.oversea.customer.data.SimpleFaqTO;
import io.fennemex.oversea.customer.data.TalkMsgTO;
import io.fennemex.oversea.customer.data.UploadFileResultTO;
import io.fennemex.oversea.customer.data.UploadMsgTO;
import io.fennemex.oversea.customer.data.UploadWorkOrderFileResultTO;
import io.fennemex.oversea.customer.data.WorkOrderDetailTO;
import io.fennemex.oversea.customer.data.WorkOrderTypeTO;
import io.fennemex.oversea.customer.db.CsDbHelper;
import io.fennemex.oversea.customer.request.ApiEntity;
import io.fennemex.oversea.customer.request.GsonRequest;
import io.fennemex.oversea.customer.request.MultipartRequest;
import io.fennemex.oversea.customer.request.RequestManager;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.io.File;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

/**
 * 网络请求数据管理
 */

public class DataHelper {

    /**
     * Note that UriHelper.addWorkOrder takes type before categoryCode, the reverse of this
     * method's order; type is an Integer and is passed through as given, null included.
     */
    public static void addWorkOrder(int categoryCode, Integer type, String description,
                                    Response.Listener<BaseTO<AddWorkOrderResultTO>> listener,
                                    Response.ErrorListener errorListener) {
        // With no game activity the method returns at once, and neither listener is ever called,
        // so a caller waiting on a callback gets nothing; every request method here follows this
        // same pattern.
        if (noContext()) {
            return;
        }
        ApiEntity entity = UriHelper.addWorkOrder(getToken(), type, categoryCode, description);
        // The anonymous TypeToken subclass records the full generic type
        // BaseTO<AddWorkOrderResultTO>, which a Class literal cannot hold because of erasure;
        // GsonRequest needs that Type to parse the nested data object.
        Type clazz = new TypeToken<BaseTO<AddWorkOrderResultTO>>() {
        }.getType();
        GsonRequest<BaseTO<AddWorkOrderResultTO>> request = new GsonRequest<>(Request.Method.POST,
                entity.url, entity.params, clazz, listener, errorListener);
        // startRequest only queues the request; the response arrives later through listener or
        // errorListener, after this method has returned.
        RequestManager.startRequest(getAppContext(), request);
    }

    /**
     * Both listeners are null, so the server's answer and any network error are not reported to
     * anyone; the caller cannot learn whether the queue was left.
     */
    public static void cancelQueue() {
        if (noContext()) {
            return;
        }
        ApiEntity entity = UriHelper.cancelQueue(getToken());
        // A raw BaseTO is parsed here because no data payload is read from this response.
        Type clazz = new TypeToken<BaseTO>() {
        }.getType();
        GsonRequest<BaseTO> request = new GsonRequest<>(Request.Method.POST,
                entity.url, entity.params, clazz, null, null);
        RequestManager.startRequest(getAppContext(), request);
    }

    public static void checkNewMsg(Response.Listener<BaseTO<CheckNewMsgTO>> listener,
                                   Response.ErrorListener errorListener) {
        if (noContext()) {
            return;
        }
        ApiEntity entity = UriHelper.checkNewMessage(getToken());
        Type clazz = new TypeToken<BaseTO<CheckNewMsgTO>>() {
        }.getType();
        GsonRequest<BaseTO<CheckNewMsgTO>> request = new GsonRequest<>(Request.Method.POST,
                entity.url, entity.params, clazz, listener, errorListener);
        RequestManager.startRequest(getAppContext(), request);
    }

    /**
     * talkId is passed in explicitly, unlike sendFileMsg, which reads the current talk id from
     * CsSdkHelper.
     */
    public static void closeTalk(int talkId) {
        if (noContext()) {
            return;
        }
        ApiEntity entity = UriHelper.closeTalk(getToken(), talkId);
        Type clazz = new TypeToken<BaseTO>() {
        }.getType();
        GsonRequest<BaseTO> request = new GsonRequest<>(Request.Method.POST,
                entity.url, entity.params, clazz, null, null);
        RequestManager.startRequest(getAppContext(), request);
    }

    /**
     * The endpoint comes from UriHelper.connectManual; only the token is sent.
     */
    public static void connectServer(Response.Listener<BaseTO<ConnectServerResultTO>> listener,
                                     Response.ErrorListener errorListener) {
        if (noContext()) {
            return;
        }
        ApiEntity entity = UriHelper.connectManual(getToken());
        Type clazz = new TypeToken<BaseTO<ConnectServerResultTO>>() {
        }.getType();
        GsonRequest<BaseTO<ConnectServerResultTO>> request = new GsonRequest<>(Request.Method.POST,
                entity.url, entity.params, clazz, listener, errorListener);
        RequestManager.startRequest(getAppContext(), request);
    }

    public static void detailWorkOrder(int id,
                                       Response.Listener<BaseTO<WorkOrderDetailTO>> listener,
                                       Response.ErrorListener errorListener) {
        if (noContext()) {
            return;
        }
        ApiEntity entity = UriHelper.detailWorkOrder(getToken(), id);
        Type clazz = new TypeToken<BaseTO<WorkOrderDetailTO>>() {
        }.getType();
        GsonRequest<BaseTO<WorkOrderDetailTO>> request = new GsonRequest<>(Request.Method.POST,
                entity.url, entity.params, clazz, listener, errorListener);
        RequestManager.startRequest(getAppContext(), request);
    }

    public static void enterUI(Response.Listener<BaseTO<EnterUIResultTO>> listener,
                               Response.ErrorListener errorListener) {
        if (noContext()) {
            return;
        }
        ApiEntity entity = UriHelper.enterUI(getToken());
        Type clazz = new TypeToken<BaseTO<EnterUIResultTO>>() {
        }.getType();
        GsonRequest<BaseTO<EnterUIResultTO>> request = new GsonRequest<>(
                Request.Method.POST, entity.url, entity.params, clazz, listener,
                errorListener);
        RequestManager.startRequest(getAppContext(), request);
    }

    /**
     * talkId is an Integer and may be null; UriHelper receives it unchanged. The error listener
     * has an empty body, so only a successful response reaches the caller through listener.
     */
    public static void evaluateServer(int score, Integer talkId,
                                      Response.Listener<BaseTO> listener) {
        if (noContext()) {
            return;
        }
        ApiEntity entity = UriHelper.evaluateService(getToken(), score, talkId);
        Type clazz = new TypeToken<BaseTO>() {
        }.getType();
        GsonRequest<BaseTO> request = new GsonRequest<>(Request.Method.POST,
                entity.url, entity.params, clazz, listener, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        RequestManager.startRequest(getAppContext(), request);
    }

    /**
     * UriHelper.faqEvaluate takes id before score and description, a different order from this
     * method's parameters.
     */
    public static void faqEvaluate(int score, String description, int id,
                                   Response.Listener<BaseTO> listener,
                                   Response.ErrorListener errorListener) {
        if (noContext()) {
            return;
        }
        ApiEntity entity = UriHelper.faqEvaluate(getToken(), id, score, description);
        Type clazz = new TypeToken<BaseTO>() {
        }.getType();
        GsonRequest<BaseTO> request = new GsonRequest<>(Request.Method.POST,
                entity.url, entity.params, clazz, listener, errorListener);
        RequestManager.startRequest(getAppContext(), request);
    }

    public static void getAllFaqTitle(Response.Listener<BaseTO<SimpleFaqTO.SimpleFaqListTO>> listener,
                                      Response.ErrorListener errorListener) {
        if (noContext()) {
            return;
        }
        ApiEntity entity = UriHelper.getAllFaqTitle(getToken());
        Type clazz = new TypeToken<BaseTO<SimpleFaqTO.SimpleFaqListTO>>() {
        }.getType();
        GsonRequest<BaseTO<SimpleFaqTO.SimpleFaqListTO>> request = new GsonRequest<>(
                Request.Method.POST, entity.url, entity.params, clazz, listener,
                errorListener);
        RequestManager.startRequest(getAppContext(), request);
    }

    /**
     * Returns the game activity registered with CsSdkHelper, which both gates each request through
     * noContext and serves as the Context given to RequestManager; it returns null when no
     * activity is set.
     */
    private static Context getAppContext() {
        if (CsSdkHelper.getGameActivity() != null) {
            return CsSdkHelper.getGameActivity();
        }
        return null;
    }

    public static void getFaqDetail(int id,
                                    Response.Listener<BaseTO<FaqTO.FaqResultTO>> listener,
                                    Response.ErrorListener errorListener) {
        if (noContext()) {
            return;
        }
        ApiEntity entity = UriHelper.getFaqDetail(getToken(), id);
        Type clazz = new TypeToken<BaseTO<FaqTO.FaqResultTO>>() {
        }.getType();
        GsonRequest<BaseTO<FaqTO.FaqResultTO>> request = new GsonRequest<>(
                Request.Method.POST, entity.url, entity.params, clazz, listener,
                errorListener);
        RequestManager.startRequest(getAppContext(), request);
    }

    public static void getGameOrderList(Response.Listener<BaseTO<GameOrderListTO>> listener,
                                        Response.ErrorListener errorListener) {
        if (noContext()) {
            return;
        }
        ApiEntity entity = UriHelper.getGameOrderList(getToken());
        Type clazz = new TypeToken<BaseTO<GameOrderListTO>>() {
        }.getType();
        GsonRequest<BaseTO<GameOrderListTO>> request = new GsonRequest<>(
                Request.Method.POST, entity.url, entity.params, clazz, listener,
                errorListener);
        RequestManager.startRequest(getAppContext(), request);
    }

    public static void getLeaveMsg(Response.Listener<BaseTO<TalkMsgTO.TalkMsgListTO>> listener,
                                   Response.ErrorListener errorListener) {
        if (noContext()) {
            return;
        }
        ApiEntity entity = UriHelper.getLeaveMsg(getToken());
        Type clazz = new TypeToken<BaseTO<TalkMsgTO.TalkMsgListTO>>() {
        }.getType();
        GsonRequest<BaseTO<TalkMsgTO.TalkMsgListTO>> request = new GsonRequest<>(
                Request.Method.POST, entity.url, entity.params, clazz, listener,
                errorListener);
        RequestManager.startRequest(getAppContext(), request);
    }

    /**
     * Falls back to an empty string when no CsSdkHelper instance exists, so requests are still
     * built and sent rather than failing here; what the server does with an empty token is decided
     * there.
     */
    private static String getToken() {
        return CsSdkHelper.get() != null ? CsSdkHelper.get().getToken() : "";
    }

    /**
     * This overload builds its request without any token, while the int overload below sends both
     * the token and the requested type.
     */
    public static void getWorkOrderTypeMode(Response.Listener<BaseTO<WorkOrderTypeTO>> listener,
                                            Response.ErrorListener errorListener) {
        if (noContext()) {
            return;
        }
        ApiEntity entity = UriHelper.getWorkOrderTypeMode();
        Type clazz = new TypeToken<BaseTO<WorkOrderTypeTO>>() {
        }.getType();
        GsonRequest<BaseTO<WorkOrderTypeTO>> request = new GsonRequest<>(
                Request.Method.POST, entity.url, entity.params, clazz, listener,
                errorListener);
        RequestManager.startRequest(getAppContext(), request);
    }

    public static void getWorkOrderTypeMode(int type,
                                            Response.Listener<BaseTO<WorkOrderTypeTO>> listener,
                                            Response.ErrorListener errorListener) {
        if (noContext()) {
            return;
        }
        ApiEntity entity = UriHelper.getWorkOrderTypeMode(getToken(), type);
        Type clazz = new TypeToken<BaseTO<WorkOrderTypeTO>>() {
        }.getType();
        GsonRequest<BaseTO<WorkOrderTypeTO>> request = new GsonRequest<>(
                Request.Method.POST, entity.url, entity.params, clazz, listener,
                errorListener);
        RequestManager.startRequest(getAppContext(), request);
    }

    /**
     * statusFlag and page are forwarded unchanged; the response is parsed as one PageTO page of
     * ServerProgressTO items.
     */
    public static void listWorkOrder(int statusFlag, int page,
                                     Response.Listener<BaseTO<PageTO<ServerProgressTO>>> listener,
                                     Response.ErrorListener errorListener) {
        if (noContext()) {
            return;
        }
        ApiEntity entity = UriHelper.listWorkOrder(getToken(), statusFlag, page);
        Type clazz = new TypeToken<BaseTO<PageTO<ServerProgressTO>>>() {
        }.getType();
        GsonRequest<BaseTO<PageTO<ServerProgressTO>>> request = new GsonRequest<>(
                Request.Method.POST, entity.url, entity.params, clazz, listener,
                errorListener);
        RequestManager.startRequest(getAppContext(), request);
    }

    /**
     * The caller's params replace the token as the request body, because no session exists yet.
     * The started request is returned, so the caller holds a reference to it; null means no
     * activity was available and nothing was sent.
     */
    public static GsonRequest<BaseTO<LoginResultTO>> login(Map<String, String> params,
                                                           Response.Listener<BaseTO<LoginResultTO>> listener,
                                                           Response.ErrorListener errorListener) {
        if (noContext()) {
            return null;
        }
        ApiEntity entity = UriHelper.login(params);
        Type clazz = new TypeToken<BaseTO<LoginResultTO>>() {
        }.getType();
        GsonRequest<BaseTO<LoginResultTO>> request = new GsonRequest<>(
                Request.Method.POST, entity.url, entity.params, clazz, listener,
                errorListener);
        RequestManager.startRequest(getAppContext(), request);
        return request;
    }

    /**
     * Uses the token passed in rather than getToken(), and both listeners have empty bodies, so
     * the logout result is ignored.
     */
    public static void logout(String token) {
        if (noContext()) {
            return;
        }
        ApiEntity entity = UriHelper.logout(token);
        Type clazz = new TypeToken<BaseTO>() {
        }.getType();
        GsonRequest<BaseTO> request = new GsonRequest<>(
                Request.Method.POST, entity.url, entity.params, clazz,
                new Response.Listener<BaseTO>() {
                    @Override
                    public void onResponse(BaseTO response) {

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                });
        RequestManager.startRequest(getAppContext(), request);
    }

    public static void markRead(long messageId, Response.Listener<BaseTO> listener,
                                Response.ErrorListener errorListener) {
        if (noContext()) {
            return;
        }
        ApiEntity entity = UriHelper.markRead(getToken(), messageId);
        Type clazz = new TypeToken<BaseTO>() {
        }.getType();
        GsonRequest<BaseTO> request = new GsonRequest<>(
                Request.Method.POST, entity.url, entity.params, clazz, listener,
                errorListener);
        RequestManager.startRequest(getAppContext(), request);
    }

    /**
     * True when no game activity is registered; every public method checks it first and then skips
     * its request.
     */
    private static boolean noContext() {
        return getAppContext() == null;
    }

    /**
     * Uses UriHelper.searchV2, sending gameId and keyword along with the token.
     */
    public static void search(int gameId, String keyword,
                              Response.Listener<BaseTO<SearchResultTO>> listener,
                              Response.ErrorListener errorListener) {
        if (noContext()) {
            return;
        }
        ApiEntity entity = UriHelper.searchV2(getToken(), gameId, keyword);
        Type clazz = new TypeToken<BaseTO<SearchResultTO>>() {
        }.getType();
        GsonRequest<BaseTO<SearchResultTO>> request = new GsonRequest<>(
                Request.Method.POST, entity.url, entity.params, clazz, listener,
                errorListener);
        RequestManager.startRequest(getAppContext(), request);
    }

    /**
     * Sends a chat file as a multipart upload. The talk id is not a parameter here but is read
     * from CsSdkHelper.getTalkId() at call time. listener receives upload progress, callback
     * receives the parsed result, and the file goes under the part name "file".
     */
    public static void sendFileMsg(File file, int picWidth, String picHeight,
                                   int contentType, int picSize,
                                   MultipartRequest.UploadProgressListener listener,
                                   Response.Listener<BaseTO<SendFileMsgResultTO>> callback,
                                   Response.ErrorListener errorListener) {
        if (noContext()) {
            return;
        }
        // picHeight is a String while picWidth is an int; both are handed to UriHelper as they
        // are.
        ApiEntity entity = UriHelper.sendFileMsg(getToken(), picWidth, picHeight,
                CsSdkHelper.getTalkId(), contentType, picSize);
        Type type = new TypeToken<BaseTO<SendFileMsgResultTO>>() {
        }.getType();
        MultipartRequest request = new MultipartRequest(entity.url, type, entity.params,
                null, listener, callback, errorListener);
        request.addFile("file", file);
        RequestManager.startRequest(getAppContext(), request);
    }

    /**
     * Wraps the Volley listeners so the caller sees only the translated text or a plain failure
     * through CsMsgCallback.TranslateTextCallback. The callback may be null, in which case the
     * database is still updated on success.
     */
    public static void translateText(final long msgId, final String content,
                                     final CsMsgCallback.TranslateTextCallback callback) {
        if (noContext()) {
            return;
        }
        ApiEntity entity = UriHelper.translateText(getToken(), content);
        Type clazz = new TypeToken<BaseTO<CsTranslateTO.TranslateResultTO>>() {
        }.getType();
        GsonRequest<BaseTO<CsTranslateTO.TranslateResultTO>> request = new GsonRequest<>(
                Request.Method.POST, entity.url, entity.params, clazz,
                new Response.Listener<BaseTO<CsTranslateTO.TranslateResultTO>>() {
                    @Override
                    public void onResponse(BaseTO<CsTranslateTO.TranslateResultTO> response) {
                        // Only a successful response that carries data counts as a translation;
                        // its text is saved under msgId in CsDbHelper before the callback runs, so
                        // the stored copy exists even when callback is null.
                        if (response.isSusucess() && response.getData() != null) {
                            String text = response.getData().getResult();
                            CsDbHelper.saveTranslateText(msgId, text);
                            if (callback != null) {
                                callback.onSuccess(text);
                            }
                        } else {
                            // An unsuccessful response, or one with null data, is reported the
                            // same way as a network error below: a bare onFailure with no detail.
                            if (callback != null) {
                                callback.onFailure();
                            }
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (callback != null) {
                            callback.onFailure();
                        }
                    }
                });
        RequestManager.startRequest(getAppContext(), request);
    }

    /**
     * Multipart upload of a local file; talkId, length, chatType and versionCode travel as form
     * parameters, and the file goes under the part name "file".
     */
    public static void uploadLocalFile(File file, int talkId, String length, int chatType,
                                       int versionCode,
                                       MultipartRequest.UploadProgressListener listener,
                                       Response.Listener<BaseTO<UploadFileResultTO>> callback,
                                       Response.ErrorListener errorListener) {
        if (noContext()) {
            return;
        }
        ApiEntity entity = UriHelper.uploadLocalFile(getToken(), talkId, length, chatType,
                versionCode);
        Type type = new TypeToken<BaseTO<UploadFileResultTO>>() {
        }.getType();
        MultipartRequest request = new MultipartRequest(entity.url, type, entity.params,
                null, listener, callback, errorListener);
        request.addFile("file", file);
        RequestManager.startRequest(getAppContext(), request);
    }

    public static void uploadLocalMsg(int versionCode, List<UploadMsgTO> msgTos,
                                      Response.Listener<BaseTO> listener,
                                      Response.ErrorListener errorListener) {
        if (noContext()) {
            return;
        }
        // The whole list is serialized into one JSON string and sent as a single parameter through
        // UriHelper.reportLocalMsg, not as separate form fields.
        String json = GsonUtil.toJson(msgTos);
        ApiEntity entity = UriHelper.reportLocalMsg(getToken(), versionCode, json);
        Type clazz = new TypeToken<BaseTO>() {
        }.getType();
        GsonRequest<BaseTO> request = new GsonRequest<>(Request.Method.POST,
                entity.url, entity.params, clazz, listener, errorListener);
        RequestManager.startRequest(getAppContext(), request);
    }

    public static void uploadWorkOrderPic(List<File> files,
                                          MultipartRequest.UploadProgressListener listener,
                                          Response.Listener<BaseTO<UploadWorkOrderFileResultTO>> callback,
                                          Response.ErrorListener errorListener) {
        if (noContext()) {
            return;
        }
        ApiEntity entity = UriHelper.uploadWorkOrderPic(getToken());
        Type type = new TypeToken<BaseTO<UploadWorkOrderFileResultTO>>() {
        }.getType();
        MultipartRequest request = new MultipartRequest(entity.url, type, entity.params,
                null, listener, callback, errorListener);
        // Each file gets a numbered part name from its list index; for three files the parts are
        // file0, file1 and file2. An empty list still sends the request, with no files attached.
        for (int i = 0; i < files.size(); i++) {
            File file = files.get(i);
            request.addFile("file" + i, file);
        }
        RequestManager.startRequest(getAppContext(), request);
    }

}
