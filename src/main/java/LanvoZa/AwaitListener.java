/*
 * Blocks a caller until the task reports success or failure, by releasing a one-count latch from
 * whichever callback runs.
 */
package LanvoZa;

import java.util.concurrent.CountDownLatch;

final class AwaitListener implements SuccessFailureListener {
    private final CountDownLatch latch = new CountDownLatch(1);

    AwaitListener(Token token) {
    }

    @Override
    public final void onFailure(Exception e) {
        latch.countDown();
    }

    @Override
    public final void onSuccess(Object o) {
        latch.countDown();

    }

    public final void await() throws InterruptedException {
        latch.await();
    }

}
