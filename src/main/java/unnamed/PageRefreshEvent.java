package unnamed;

/**
 * Event telling a screen to reload its page (BaseToolbarActivity.onEvent); it carries no data.
 */
public class PageRefreshEvent {
}
