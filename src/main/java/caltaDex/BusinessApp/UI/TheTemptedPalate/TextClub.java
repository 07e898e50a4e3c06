package caltaDex.BusinessApp.UI.TheTemptedPalate;

/**
 * Text club sign-up screen, the Email club's twin for phone numbers: the same screen, checked
 * with the server under CheckPhoneNumber, and registered only when the number is not already on
 * the list.
 */
public class TextClub extends EmailClub
{
    {
        clubLayout = R.layout.text_club;
        contactField = R.id.phonenumber;
        clubName = "Text";
        contactName = "Phone Number";
        enterContact = "Enter Phone Number";
        enterValidContact = "Enter Valid Phone Number";
        contactPattern = "\\+?[0-9]{7,15}";
        checkAction = "CheckPhoneNumber";
        checkKey = "PhoneNumber";
        subscriberKey = "PhoneNumber";
    }
}
