package app.service;

import com.bramelio.plugin.conf.code.SERVICE_CODE;
import com.bramelio.plugin.core.task.a_2;
import com.bramelio.plugin.core.task.service.b_2;
import api.PaymentService;

public final class ServiceFactory {

    /**
     * Only REMOTE_SERVICE builds a service; any other code returns null.
     */
    public static PaymentService  createService(a_2 dispatcher, SERVICE_CODE code){
        // A null code throws NullPointerException here.
        switch (code){
            case REMOTE_SERVICE:
                return new b_2(dispatcher);
            default:
                break;
        }
        return null;
    }

}
