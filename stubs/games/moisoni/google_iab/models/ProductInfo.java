// Stand-in for the games.moisoni google_iab billing connector: a product's store details, which
// this build never fetches.
package games.moisoni.google_iab.models;

public class ProductInfo {
}
