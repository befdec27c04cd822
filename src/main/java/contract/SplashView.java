package contract;

import com.renrorex.ims.base.BaseView;

/**
 * What the splash presenter tells its screen: when to move on.
 */
public interface SplashView extends BaseView {

    /** Moves on to the home screen after jumpDelay milliseconds. */
    void postJumpDelayed(long jumpDelay);

    default void goNext(long jumpDelay) {
        postJumpDelayed(jumpDelay);
    }
}
