package caltaDex.BusinessApp.UI2.TileviewwithLogoandbigbuttonforBurgerEm;

class TileviewwithLogoandbigbuttonforBurgerEm$PlanetFragment$19$2 implements android.content.DialogInterface.OnClickListener {
	final TileviewwithLogoandbigbuttonforBurgerEm$PlanetFragment$19 signoutListener;
	
    TileviewwithLogoandbigbuttonforBurgerEm$PlanetFragment$19$2(TileviewwithLogoandbigbuttonforBurgerEm$PlanetFragment$19 signoutListener) {
        super();
        this.signoutListener = signoutListener;
    }
	
    /**
     * "NO" only closes the dialog; no data or settings change, so the user stays signed in.
     */
    public void onClick(android.content.DialogInterface dialog, int which) {
    		dialog.cancel();
    	}
	
}
