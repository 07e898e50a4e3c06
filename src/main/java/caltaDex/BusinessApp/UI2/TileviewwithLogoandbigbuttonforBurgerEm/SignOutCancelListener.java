/*
 * Closes the sign-out confirmation dialog when its NO button is chosen, leaving sign-in data and
 * shared state as they were.
 */
package caltaDex.BusinessApp.UI2.TileviewwithLogoandbigbuttonforBurgerEm;

class SignOutCancelListener implements android.content.DialogInterface.OnClickListener {
	final SignOutClickListener signoutListener;
	
    SignOutCancelListener(SignOutClickListener signoutListener) {
        super();
        this.signoutListener = signoutListener;
    }
	
    public void onClick(android.content.DialogInterface dialog, int which) {
    		dialog.cancel();
    	}
	
}
