/*
 * Carries out sign-out after the user confirms. It deletes the app's private data files, writes
 * "false" to the "signinval" key in the "Signindetails" preferences, and resets static order,
 * promotion and delivery-zone state. It then opens the home screen chosen by the "Homesettings"
 * preferences. Every step reaches the activity through the SignOutClickListener it was built with,
 * so the fragment must still be attached. The data wipe runs before any preference is written, so
 * the sign-in flag is stored after the files are gone.
 */
package caltaDex.BusinessApp.UI2.TileviewwithLogoandbigbuttonforBurgerEm;

import android.content.Context;
class SignOutConfirmListener implements android.content.DialogInterface.OnClickListener {
	final SignOutClickListener signoutListener;
	
    SignOutConfirmListener(SignOutClickListener signoutListener) {
        super();
        this.signoutListener = signoutListener;
    }
	
    public void onClick(android.content.DialogInterface dialog, int which) {
        clearApplicationData();
        android.content.SharedPreferences preferences = signoutListener.fragment.getActivity().getSharedPreferences("Signindetails", Context.MODE_PRIVATE);
        android.content.SharedPreferences.Editor editor = preferences.edit();
        // commit writes synchronously, so the flag is stored before the next screen starts.
        editor.putString("signinval", "false");
        editor.commit();
        // count_value is static, so zeroing it here is seen by every later reader of the home
        // class.
        caltaDex.BusinessApp.UI2.TileviewwithLogoandbigbuttonforBurgerEm.TileviewwithLogoandbigbuttonforBurgerEm.count_value = 0;
        caltaDex.BusinessApp.UI.TheTemptedPalate.FoodOrderAddtoMyOrder myOrder = new caltaDex.BusinessApp.UI.TheTemptedPalate.FoodOrderAddtoMyOrder();
        myOrder.resetValues();
        // selectedvalues1 is static, so its entries would otherwise outlive this screen.
        caltaDex.BusinessApp.UI.TheTemptedPalate.FoodOrderingCategeryItemDetails.selectedvalues1.clear();
        caltaDex.BusinessApp.UI.TheTemptedPalate.GlobalClass.getInstance();
        // The GlobalClass setters below reset promotion, fee, discount and delivery-zone values to
        // null and the promo count to 0, so none of them carry into the next session.
        caltaDex.BusinessApp.UI.TheTemptedPalate.GlobalClass.setPromoFee(null);
        caltaDex.BusinessApp.UI.TheTemptedPalate.GlobalClass.setPromotionCode(null);
        caltaDex.BusinessApp.UI.TheTemptedPalate.GlobalClass.setConvenienceFeePercentage(null);
        caltaDex.BusinessApp.UI.TheTemptedPalate.GlobalClass.setTransactionFee(null);
        caltaDex.BusinessApp.UI.TheTemptedPalate.GlobalClass.setDiscountAmount(null);
        caltaDex.BusinessApp.UI.TheTemptedPalate.GlobalClass.setPromotionType(null);
        caltaDex.BusinessApp.UI.TheTemptedPalate.GlobalClass.setDiscountType(null);
        caltaDex.BusinessApp.UI.TheTemptedPalate.GlobalClass.setDiscountAmount(null);
        caltaDex.BusinessApp.UI.TheTemptedPalate.GlobalClass.setUserFirstorder(null);
        caltaDex.BusinessApp.UI.TheTemptedPalate.GlobalClass.setDiscountAmountValue(null);
        caltaDex.BusinessApp.UI.TheTemptedPalate.GlobalClass.setPromocount(0);
        caltaDex.BusinessApp.UI.TheTemptedPalate.GlobalClass.setDeliveryzoneCount(null);
        caltaDex.BusinessApp.UI.TheTemptedPalate.GlobalClass.setDeliveryZoneFee(null);
        caltaDex.BusinessApp.UI.TheTemptedPalate.GlobalClass.setDeliveryZoneTime(null);
        caltaDex.BusinessApp.UI.TheTemptedPalate.GlobalClass.setDeliveryZoneMinimumOrder(null);
        caltaDex.BusinessApp.UI.TheTemptedPalate.GlobalClass.setDeliveryZoneAddressLine1(null);
        caltaDex.BusinessApp.UI.TheTemptedPalate.GlobalClass.setDeliveryZoneAddressCity(null);
        caltaDex.BusinessApp.UI.TheTemptedPalate.GlobalClass.setDeliveryZoneAddressState(null);
        caltaDex.BusinessApp.UI.TheTemptedPalate.GlobalClass.setDeliveryZoneAddressZip(null);
        caltaDex.BusinessApp.UI.TheTemptedPalate.GlobalClass.setDeliveryZoneAddressId(null);
        caltaDex.BusinessApp.UI.TheTemptedPalate.GlobalClass.setDeliveryZoneCertainAmount(null);
        caltaDex.BusinessApp.UI.TheTemptedPalate.GlobalClass.setPromotionCodeName(null);
        caltaDex.BusinessApp.UI.TheTemptedPalate.GlobalClass.setMileageFeeRadius(null);
        caltaDex.BusinessApp.UI.TheTemptedPalate.GlobalClass.setMileageCharge(null);
        // Homesettings is read after the data wipe. IconsEnable and ThemeStyle default to "" when
        // absent, which sends control to the else branch and BusinessHomeList.
        android.content.SharedPreferences Homesettings = signoutListener.fragment.getActivity().getSharedPreferences("Homesettings", Context.MODE_PRIVATE);
        String IconsEnable = Homesettings.getString("IconsEnable", "");
        String ThemeStyle = Homesettings.getString("ThemeStyle", "");
        // Only an IconsEnable equal to "true", in any case, picks a themed home. The first
        // matching ThemeStyle branch wins, and a style that no branch matches starts no activity.
        if ((IconsEnable.equalsIgnoreCase("true")) == true) {
            if ((ThemeStyle.equalsIgnoreCase("IconView")) == true) {
                android.content.Intent in = new android.content.Intent(signoutListener.fragment.getActivity(), caltaDex.BusinessApp.UI.TheTemptedPalate.BusinessHomeIconColorBg.class);
                signoutListener.fragment.startActivity(in);
            } else if (ThemeStyle.equals("TileviewwithLogoandbigbutton") == true) {
                android.content.Intent in = new android.content.Intent(signoutListener.fragment.getActivity(), caltaDex.BusinessApp.UI2.TileviewwithLogoandbigbutton.TileviewwithLogoandbigbutton.class);
                signoutListener.fragment.startActivity(in);
            } else if (ThemeStyle.equals("TileviewwithLogoandbigbuttonforBurgerEm") == true) {
                android.content.Intent in = new android.content.Intent(signoutListener.fragment.getActivity(), caltaDex.BusinessApp.UI2.TileviewwithLogoandbigbuttonforBurgerEm.TileviewwithLogoandbigbuttonforBurgerEm.class);
                signoutListener.fragment.startActivity(in);
            } else if ((ThemeStyle.equals("ListViewWithoutIcon")) == true || (ThemeStyle.equals("ListViewWithoutLogo")) == true) {
                android.content.Intent in = new android.content.Intent(signoutListener.fragment.getActivity(), caltaDex.BusinessApp.UI2.ListViewWithoutIcon.ListViewWithoutIcon.class);
                signoutListener.fragment.startActivity(in);
            } else if (ThemeStyle.equals("TileViewwithLogo") == true) {
                android.content.Intent in = new android.content.Intent(signoutListener.fragment.getActivity(), caltaDex.BusinessApp.UI2.TileViewwithLogo.TileViewwithLogo.class);
                signoutListener.fragment.startActivity(in);
            } else if ((ThemeStyle.equalsIgnoreCase("ListView")) == true) {
                android.content.Intent in = new android.content.Intent(signoutListener.fragment.getActivity(), caltaDex.BusinessApp.UI.TheTemptedPalate.BusinessHomeListColorBg.class);
                signoutListener.fragment.startActivity(in);
            } else if ((ThemeStyle.equalsIgnoreCase("TileView")) == true) {
                android.content.Intent in = new android.content.Intent(signoutListener.fragment.getActivity(), caltaDex.BusinessApp.UI.TheTemptedPalate.BusinessHomeTileColorBg.class);
                signoutListener.fragment.startActivity(in);
            } else if ((ThemeStyle.equalsIgnoreCase("Scroll X")) == true || (ThemeStyle.equalsIgnoreCase("Scroll XLower")) == true) {
                android.content.Intent in = new android.content.Intent(signoutListener.fragment.getActivity(), caltaDex.BusinessApp.UI.TheTemptedPalate.BusinessHomeHorizontalLower.class);
                signoutListener.fragment.startActivity(in);
            } else if ((ThemeStyle.equalsIgnoreCase("Manorama")) == true) {
                android.content.Intent in = new android.content.Intent(signoutListener.fragment.getActivity(), caltaDex.BusinessApp.UI.TheTemptedPalate.SingleLocation.class);
                signoutListener.fragment.startActivity(in);
            }
        } else {
            // Reached whenever IconsEnable is anything but "true", including when it is missing or
            // "false".
            android.content.Intent in = new android.content.Intent(signoutListener.fragment.getActivity(), caltaDex.BusinessApp.UI.TheTemptedPalate.BusinessHomeList.class);
            signoutListener.fragment.startActivity(in);
        }
    }
	
	// Deletes everything in the app's data directory except the "lib" folder
	private void clearApplicationData() {
    // The cache directory's parent is the app's private data directory, so the loop walks folders
    // such as cache and shared_prefs.
    java.io.File cache = signoutListener.fragment.getActivity().getCacheDir();
    java.io.File appDir = new java.io.File(cache.getParent());
    if (appDir.exists()) {
        String[] children = appDir.list();
        for (String s : children) {
            // Entries named "lib" are kept, and each other file or folder is removed through
            // deleteDir.
            if (!s.equals("lib")) {
                deleteDir(new java.io.File(appDir, s));
                android.util.Log.i("TAG", "**** File /data/data/APP_PACKAGE/" + s + " DELETED ****");
            }
        }
    }
}

/**
 * Deletes depth-first, removing children before their parent because File.delete removes only
 * empty directories. It returns false at the first child that fails and leaves the rest in place,
 * and a plain file needs a single delete. Example: a directory a holding file b and empty
 * directory c has b and c deleted, then a.
 */
public boolean deleteDir(java.io.File dir){
   if (dir != null && dir.isDirectory()) {          
       String[] children = dir.list();    
       for (int i=0; i<children.length; i++) {         
           boolean success = deleteDir(new java.io.File(dir, children[i]));      
           if (!success) {      
               return false;
           }
       }
   }
   return dir.delete();
}
	
}
