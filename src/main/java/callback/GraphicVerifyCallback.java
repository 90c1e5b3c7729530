package callback;

/**
 * 图形验证结果：resultCode 200 为通过（actionId 为本次验证的动作 id，sessionId 为通过凭证），
 * 201 为取消或失败
 */
public interface GraphicVerifyCallback {
    void onResult(int resultCode, String actionId, String sessionId);
}
