package app.autoclick.upclicks.com.autoclick.Events;

/**
 * Posted on the EventBus when the user has signed in.
 */
public class LoginAuthorizationEvent {
    private boolean authorized;
    private String message;

    public LoginAuthorizationEvent(boolean authorized, String message) {
        this.authorized = authorized;
        this.message = message;
    }
}
