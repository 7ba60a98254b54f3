package app.autoclick.upclicks.com.autoclick.Models.Responses.ServicesModel;

/**
 * A child category as ChildViewInteraction names it; nothing implements that view.
 */
public class ChildCategory {
}
