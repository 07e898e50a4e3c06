/*
 * Click handler for the home fragment's terms button. It builds an Intent for MunchEmPolicies that
 * names the terms document and starts it through the fragment, so the fragment must still be
 * attached to its activity when the click arrives.
 */
package caltaDex.BusinessApp.UI2.TileviewwithLogoandbigbuttonforBurgerEm;

class TermsClickListener implements android.view.View.OnClickListener {
	final caltaDex.BusinessApp.UI2.TileviewwithLogoandbigbuttonforBurgerEm.TileviewwithLogoandbigbuttonforBurgerEm.PlanetFragment fragment;
	
    TermsClickListener(caltaDex.BusinessApp.UI2.TileviewwithLogoandbigbuttonforBurgerEm.TileviewwithLogoandbigbuttonforBurgerEm.PlanetFragment fragment) {
        super();
        this.fragment = fragment;
    }
	
    /**
     * Opens MunchEmPolicies with "TermsandConditions". The privacy listener passes "PrivacyPolicy"
     * under the same extra key.
     */
    public void onClick(android.view.View v) {
        android.content.Intent in = new android.content.Intent(fragment.getActivity(), caltaDex.BusinessApp.UI.TheTemptedPalate.MunchEmPolicies.class);
        in.putExtra("MunchEmPolicies", "TermsandConditions");
        fragment.startActivity(in);
    }
}
