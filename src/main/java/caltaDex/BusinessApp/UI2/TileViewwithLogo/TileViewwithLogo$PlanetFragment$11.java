package caltaDex.BusinessApp.UI2.TileViewwithLogo;

import android.app.AlertDialog;
import android.view.View;

/**
 * Sign-out button. It asks for confirmation first: only the YES handler clears data and signs out,
 * while NO just dismisses the dialog.
 */
class TileViewwithLogo$PlanetFragment$11
  implements View.OnClickListener
{
  final TileViewwithLogo.PlanetFragment fragment;
  
  TileViewwithLogo$PlanetFragment$11(TileViewwithLogo.PlanetFragment fragment)
  {
    this.fragment = fragment;
  }
  
  public void onClick(View view)
  {
    AlertDialog.Builder builder = new AlertDialog.Builder(this.fragment.getActivity());
    builder.setTitle("Confirm Signout...");
    builder.setMessage("Are you sure you want to Signout?");
    builder.setPositiveButton("YES", new TileViewwithLogo$PlanetFragment$11$1(this));
    builder.setNegativeButton("NO", new TileViewwithLogo$PlanetFragment$11$2(this));
    builder.show();
  }
}
