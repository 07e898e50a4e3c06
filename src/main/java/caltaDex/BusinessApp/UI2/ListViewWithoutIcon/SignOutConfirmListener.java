/*
 * Carries out sign-out once the user confirms. The app's data directory is wiped except for lib,
 * and the sign-in flag is stored as "false". Order selections and the promotion, fee and
 * delivery-zone values held in GlobalClass are then reset. Finally the user is sent to a home
 * screen chosen from the IconsEnable and ThemeStyle values in the Homesettings preferences.
 * deleteDir removes directory trees depth first and reports whether every entry was deleted.
 */
package caltaDex.BusinessApp.UI2.ListViewWithoutIcon;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import caltaDex.BusinessApp.UI.TheTemptedPalate.BusinessHomeHorizontalLower;
import caltaDex.BusinessApp.UI.TheTemptedPalate.BusinessHomeIconColorBg;
import caltaDex.BusinessApp.UI.TheTemptedPalate.BusinessHomeList;
import caltaDex.BusinessApp.UI.TheTemptedPalate.BusinessHomeListColorBg;
import caltaDex.BusinessApp.UI.TheTemptedPalate.BusinessHomeTileColorBg;
import caltaDex.BusinessApp.UI.TheTemptedPalate.FoodOrderAddtoMyOrder;
import caltaDex.BusinessApp.UI.TheTemptedPalate.FoodOrderingCategeryItemDetails;
import caltaDex.BusinessApp.UI.TheTemptedPalate.GlobalClass;
import caltaDex.BusinessApp.UI.TheTemptedPalate.SingleLocation;
import caltaDex.BusinessApp.UI2.TileViewwithLogo.TileViewwithLogo;
import caltaDex.BusinessApp.UI2.TileviewwithLogoandbigbutton.TileviewwithLogoandbigbutton;
import caltaDex.BusinessApp.UI2.TileviewwithLogoandbigbuttonforBurgerEm.TileviewwithLogoandbigbuttonforBurgerEm;

import java.io.File;

class SignOutConfirmListener
  implements DialogInterface.OnClickListener
{
  final SignOutClickListener owner;

  SignOutConfirmListener(SignOutClickListener owner)
  {
    this.owner = owner;
  }

  public void onClick(DialogInterface dialog, int which)
  {
    // The wipe runs first, so the sign-in flag is written, and the home settings are read, only
    // after the files have been removed.
    clearApplicationData();
    ListViewWithoutIcon.count_value = 0;
    SharedPreferences signinDetails = this.owner.fragment.getActivity().getSharedPreferences("Signindetails", Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = signinDetails.edit();
    // signinval is stored as the string "false", not as a boolean.
    editor.putString("signinval", "false");
    editor.commit();
    // resetValues is called on a new FoodOrderAddtoMyOrder instance. selectedvalues1 is a static
    // list that is emptied in place.
    FoodOrderAddtoMyOrder myOrder = new FoodOrderAddtoMyOrder();
    myOrder.resetValues();
    FoodOrderingCategeryItemDetails.selectedvalues1.clear();
    GlobalClass.getInstance();
    // Every promotion, fee, discount and delivery-zone value is set to null, and the promo count
    // to 0.
    GlobalClass.setPromoFee(null);
    GlobalClass.setPromotionCode(null);
    GlobalClass.setConvenienceFeePercentage(null);
    GlobalClass.setTransactionFee(null);
    GlobalClass.setDiscountAmount(null);
    GlobalClass.setPromotionType(null);
    GlobalClass.setDiscountType(null);
    GlobalClass.setDiscountAmount(null);
    GlobalClass.setUserFirstorder(null);
    GlobalClass.setDiscountAmountValue(null);
    GlobalClass.setPromocount(0);
    GlobalClass.setDeliveryzoneCount(null);
    GlobalClass.setDeliveryZoneFee(null);
    GlobalClass.setDeliveryZoneTime(null);
    GlobalClass.setDeliveryZoneMinimumOrder(null);
    GlobalClass.setDeliveryZoneAddressLine1(null);
    GlobalClass.setDeliveryZoneAddressCity(null);
    GlobalClass.setDeliveryZoneAddressState(null);
    GlobalClass.setDeliveryZoneAddressZip(null);
    GlobalClass.setDeliveryZoneAddressId(null);
    GlobalClass.setDeliveryZoneCertainAmount(null);
    GlobalClass.setPromotionCodeName(null);
    GlobalClass.setMileageFeeRadius(null);
    GlobalClass.setMileageCharge(null);
    SharedPreferences homeSettings = this.owner.fragment.getActivity().getSharedPreferences("Homesettings", Context.MODE_PRIVATE);
    // Both keys default to an empty string, which matches none of the tests below. An empty
    // IconsEnable therefore leads to BusinessHomeList.
    String iconsEnable = homeSettings.getString("IconsEnable", "");
    String themeStyle = homeSettings.getString("ThemeStyle", "");
    // ThemeStyle is consulted only when IconsEnable equals "true" in any case. Every other value
    // goes straight to BusinessHomeList.
    if (iconsEnable.equalsIgnoreCase("true"))
    {
      Intent intent;
      if (themeStyle.equalsIgnoreCase("IconView"))
      {
        intent = new Intent(this.owner.fragment.getActivity(), BusinessHomeIconColorBg.class);
        this.owner.fragment.startActivity(intent);
      }
      else
      {
        // The next four checks use equals, so the case must match exactly. The IconView, ListView,
        // TileView, Scroll X and Manorama checks ignore case. Both ListViewWithoutIcon and
        // ListViewWithoutLogo open ListViewWithoutIcon.
        if (themeStyle.equals("TileviewwithLogoandbigbutton"))
        {
          intent = new Intent(this.owner.fragment.getActivity(), TileviewwithLogoandbigbutton.class);
          this.owner.fragment.startActivity(intent);
          return;
        }
        if (themeStyle.equals("TileviewwithLogoandbigbuttonforBurgerEm"))
        {
          intent = new Intent(this.owner.fragment.getActivity(), TileviewwithLogoandbigbuttonforBurgerEm.class);
          this.owner.fragment.startActivity(intent);
          return;
        }
        if ((themeStyle.equals("ListViewWithoutIcon")) || (themeStyle.equals("ListViewWithoutLogo")))
        {
          intent = new Intent(this.owner.fragment.getActivity(), ListViewWithoutIcon.class);
          this.owner.fragment.startActivity(intent);
          return;
        }
        if (themeStyle.equals("TileViewwithLogo"))
        {
          intent = new Intent(this.owner.fragment.getActivity(), TileViewwithLogo.class);
          this.owner.fragment.startActivity(intent);
          return;
        }
        if (themeStyle.equalsIgnoreCase("ListView"))
        {
          intent = new Intent(this.owner.fragment.getActivity(), BusinessHomeListColorBg.class);
          this.owner.fragment.startActivity(intent);
          return;
        }
        if (themeStyle.equalsIgnoreCase("TileView"))
        {
          intent = new Intent(this.owner.fragment.getActivity(), BusinessHomeTileColorBg.class);
          this.owner.fragment.startActivity(intent);
          return;
        }
        // "Scroll X" and "Scroll XLower" both open BusinessHomeHorizontalLower. Otherwise only
        // "Manorama" opens SingleLocation, and a ThemeStyle that matches none of the names starts
        // no activity.
        if ((!themeStyle.equalsIgnoreCase("Scroll X")) && (!themeStyle.equalsIgnoreCase("Scroll XLower")))
        {
          if (themeStyle.equalsIgnoreCase("Manorama"))
          {
            intent = new Intent(this.owner.fragment.getActivity(), SingleLocation.class);
            this.owner.fragment.startActivity(intent);
            return;
          }
        }
        else
        {
          intent = new Intent(this.owner.fragment.getActivity(), BusinessHomeHorizontalLower.class);
          this.owner.fragment.startActivity(intent);
        }
      }
    }
    else
    {
      Intent intent = new Intent(this.owner.fragment.getActivity(), BusinessHomeList.class);
      this.owner.fragment.startActivity(intent);
    }
  }

  // Deletes everything in the app's data directory except the "lib" folder.
  private void clearApplicationData()
  {
    File cacheDir = this.owner.fragment.getActivity().getCacheDir();
    // The parent of the cache directory is the app's data directory, so every entry there,
    // including cache itself, is a candidate for deletion.
    File appDir = new File(cacheDir.getParent());
    if (appDir.exists())
    {
      String[] children = appDir.list();
      int count = children.length;
      for (int index = 0; index < count; ++index)
      {
        String child = children[index];
        // Entries named lib are kept. Every other entry, whether file or directory, is passed to
        // deleteDir.
        if (!child.equals("lib"))
        {
          deleteDir(new File(appDir, child));
          Log.i("TAG", "**** File /data/data/APP_PACKAGE/" + child + " DELETED ****");
        }
      }
    }
  }

  /**
   * Deletes a file or a whole directory tree, removing children before their parent. The first
   * failed deletion returns false at once and leaves the remaining entries in place.
   */
  public boolean deleteDir(File dir)
  {
    if ((dir != null) && (dir.isDirectory()))
    {
      String[] children = dir.list();
      for (int i = 0; ; ++i)
      {
        // Once all children are gone, including when the directory was empty from the start, the
        // directory itself is deleted and that result is returned.
        if (i >= children.length)
          return dir.delete();
        boolean success = deleteDir(new File(dir, children[i]));
        if (!success)
          return false;
      }
    }
    // A path that is not a directory, such as a plain file, is deleted directly.
    return dir.delete();
  }
}
