package unnamed;

import com.fenmetra.ui.activity.MainActivity;

/**
 * Presenter of the main screen. Its class is the EventBus key of the main screen's events: it
 * receives the signed-in user (65541) and the log-out (65542) and shows them on the screen.
 */
public class MainPresenter {
    public MainActivity view;

    public MainPresenter(MainActivity view) {
        this.view = view;
        EventBus.register(MainPresenter.class, this);
    }

    @EventBus.Receiver(message = 65541)
    public void onLogin(UserInfo user) {
        view.showUser(user);
    }

    @EventBus.Receiver(message = 65542)
    public void onLogout() {
        view.showUser(null);
    }

    public void release() {
        EventBus.unregister(this);
    }
}
