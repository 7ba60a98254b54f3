package app.autoclick.upclicks.com.autoclick.Models.Responses;

/**
 * Order details as OrderDetailsView names them; no screen implements that view.
 */
public class OrderDetailsResponse {
}
