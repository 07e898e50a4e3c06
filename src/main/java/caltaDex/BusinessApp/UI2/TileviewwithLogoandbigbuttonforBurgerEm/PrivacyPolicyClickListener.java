/*
 * Opens the policies screen when the privacy policy button is clicked, passing which document to
 * show as a string extra, with the owning fragment supplying both the context and the activity
 * start.
 */
package caltaDex.BusinessApp.UI2.TileviewwithLogoandbigbuttonforBurgerEm;

class PrivacyPolicyClickListener implements android.view.View.OnClickListener {
	final caltaDex.BusinessApp.UI2.TileviewwithLogoandbigbuttonforBurgerEm.TileviewwithLogoandbigbuttonforBurgerEm.PlanetFragment fragment;
	
    PrivacyPolicyClickListener(caltaDex.BusinessApp.UI2.TileviewwithLogoandbigbuttonforBurgerEm.TileviewwithLogoandbigbuttonforBurgerEm.PlanetFragment fragment) {
        super();
        this.fragment = fragment;
    }
	
    /**
     * Opens MunchEmPolicies with "PrivacyPolicy". The terms listener passes "TermsandConditions"
     * under the same extra key.
     */
    public void onClick(android.view.View v) {
        android.content.Intent in = new android.content.Intent(fragment.getActivity(), caltaDex.BusinessApp.UI.TheTemptedPalate.MunchEmPolicies.class);
        in.putExtra("MunchEmPolicies", "PrivacyPolicy");
        // The fragment must still be attached to an activity when the click arrives, since both
        // getActivity() and startActivity() depend on that.
        fragment.startActivity(in);
    }
}
