package app.support;

import android.content.Intent;

import com.evneno.challenge.InformationActivity;
import com.evneno.challenge.Splash;

import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;

/**
 * The block Splash launches in its lifecycle scope: it waits while the three number animations
 * play, then opens InformationActivity, which goes on to the main screen once a profile is saved,
 * and closes Splash. Cancelled with the scope when Splash is destroyed first.
 */
public final class SplashCoroutine implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // the last animation ends 1800 ms after the start
    public static final long DELAY_MILLIS = 2000L;

    public final Splash splash;

    public SplashCoroutine(Splash splash, Continuation<? super Unit> completion) {
        this.splash = splash;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        Object waited = DelayKt.delay(DELAY_MILLIS, new Continuation<Unit>() {
            @Override
            public CoroutineContext getContext() {
                return completion.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                // a cancelled wait (Splash destroyed first) hands on to nothing
                if (!(result instanceof Result.Failure)) {
                    handOn();
                }
                completion.resumeWith(result);
            }
        });
        if (waited == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return waited;
        }
        handOn();
        return Unit.INSTANCE;
    }

    private void handOn() {
        splash.startActivity(new Intent(splash, InformationActivity.class));
        splash.finish();
    }
}
