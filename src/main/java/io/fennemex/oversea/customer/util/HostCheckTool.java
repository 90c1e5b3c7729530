/*
 * Checks a list of candidate URLs in parallel and reports the first one whose GET response body
 * exactly equals that candidate's expected text. start() runs a single round on the tool's own
 * thread pool, which wraps each candidate in a CheckTask and calls invokeAny on the same pool. A
 * CheckTask blocks on a latch until the Volley request reports back, then either returns a
 * CheckResult or throws. The listener receives the winning result, or null when no candidate
 * matched within the timeout.
 */
package io.fennemex.oversea.customer.util;

import android.content.Context;
import android.text.TextUtils;

import io.fennemex.oversea.customer.request.RequestManager;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import io.fennemex.oversea.customer.volley.toolbox.StringRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class HostCheckTool {

    /**
     * Deadline in milliseconds (60 s) for the whole round inside invokeAny, not for each request.
     */
    private static final int TIMEOUT = 60000;

    private Context context;

    private ExecutorService executorService;

    private final List<CheckCandidate> candidates;

    private CheckResultListener listener;

    public HostCheckTool(Context context, List<CheckCandidate> candidates, CheckResultListener listener) {
        this.context = context;
        this.candidates = candidates;
        this.listener = listener;
        // One thread beyond the core count, because the round itself occupies a pool thread.
        executorService = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors() + 1);
    }

    /**
     * Returns at once; the round runs on a pool thread, and the listener is called on that thread
     * rather than on the caller's thread. The pool is shut down when the round ends, so the
     * executor rejects a later start().
     */
    public void start() {
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                CheckResult result = null;
                final List<CheckTask> tasks = new ArrayList<>();

                // The list position becomes each task's index, which is carried into CheckResult
                // so the caller can tell which candidate won.
                for (int i = 0; i < candidates.size(); ++i) {
                    tasks.add(new CheckTask(context, candidates.get(i), i));
                }

                try {
                    // invokeAny returns the first task to finish without throwing and cancels the
                    // rest. If every task throws, or 60 s pass first, it throws instead and result
                    // stays null.
                    result = executorService.invokeAny(tasks, TIMEOUT, TimeUnit.MILLISECONDS);
                } catch (ExecutionException e) {
                    e.printStackTrace();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } catch (TimeoutException e) {
                    e.printStackTrace();
                } finally {
                    executorService.shutdown();
                }

                // A null result here means that no candidate matched in time.
                if (listener != null) {
                    listener.onResult(result);
                }
            }
        });
    }

    public static class CheckTask implements Callable<CheckResult> {
        private CheckCandidate candidate;

        private int index;

        private Context context;

        private CheckResult result;

        public CheckTask(Context context, CheckCandidate candidate, int index) {
            this.context = context;
            this.candidate = candidate;
            this.index = index;
        }

        @Override
        public CheckResult call() throws Exception {
            LogUtil.d("HostCheckTool", "check " + index + ", " + candidate.getUrl());
            final CountDownLatch latch = new CountDownLatch(1);
            StringRequest request = new StringRequest(
                    Request.Method.GET,
                    candidate.getUrl(),
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            // The match must be exact; any other body, or an error callback,
                            // leaves result null.
                            if (TextUtils.equals(response, candidate.getExpected())) {
                                result = new CheckResult(candidate.getUrl(), index);
                            }
                            latch.countDown();
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    latch.countDown();
                }
            });

            RequestManager.startRequest(context, request);
            // This wait has no timeout of its own; only the invokeAny deadline bounds it. The
            // countDown/await pair also makes the result written in the callback visible on this
            // thread.
            latch.await();
            // Reached with null after an error callback or a body that did not match.
            if (result == null) {
                throw new Exception(String.format("check %s failed, index=%d", candidate.getUrl(), index));
            }
            return result;
        }
    }

    public static class CheckResult {
        private final String url;

        private final int index;

        private int result;

        public CheckResult(String url, int index) {
            this.url = url;
            this.index = index;
        }

        public int getIndex() {
            return index;
        }

        public int getResult() {
            return result;
        }

        public String getUrl() {
            return url;
        }

        public void setResult(int result) {
            this.result = result;
        }
    }

    public interface CheckResultListener {
        void onResult(CheckResult result);
    }

    /**
     * The URL to request with GET and the exact response text that counts as a pass.
     */
    public static class CheckCandidate {
        final String url;
        final String expected;

        public CheckCandidate(String url, String expected) {
            this.url = url;
            this.expected = expected;
        }

        public String getExpected() {
            return expected;
        }

        public String getUrl() {
            return url;
        }
    }

}
