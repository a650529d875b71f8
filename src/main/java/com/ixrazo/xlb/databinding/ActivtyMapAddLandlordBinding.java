/*
 * Binds the views of layout R.layout.activty_map_add_landlord to public final fields, so callers
 * reach its inputs, radio groups, image slots and containers without repeated findViewById calls.
 * Instances come from inflate, which builds the tree from that layout and can add it to a parent,
 * or from bind, which takes a tree that already exists; inflate ends by calling bind. bind looks
 * up the id of each field below the root, except landlordBacklayout, which takes the root itself,
 * and passes the views to the private constructor in one positional call. If a lookup finds
 * nothing, bind stops at that id and throws NullPointerException naming it, so a half-filled
 * binding is never returned. The object keeps only references to views in the tree, and getRoot
 * returns the RelativeLayout at its top.
 */
package com.ixrazo.xlb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrazo.xlb.R;
import com.ixrazo.xlb.widget.RadiusImageView;

/**
 * The constructor is private and bind is the only code that calls it, so each instance was built
 * from a tree that held every required id. No field can be reassigned, and the class keeps no
 * state apart from these view references; anything that changes later changes inside the views
 * themselves.
 */
public final class ActivtyMapAddLandlordBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind stores the same RelativeLayout object here and in
   * landlordBacklayout, so rootView == landlordBacklayout holds for every instance.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The binding records no link between additionalFalse, additionalTrue and additionalRg; they are
   * three separate lookups by three ids. Code that reads the choice through the group compares
   * additionalRg.getCheckedRadioButtonId() with additionalTrue.getId() or additionalFalse.getId()
   * itself.
   */
  @NonNull
  public final RadioButton additionalFalse;

  @NonNull
  public final TextView additionalIndicator;

  @NonNull
  public final TextView additionalMemoIndicator;

  /**
   * additionalMemoLayout is a LinearLayout and additionalMemoText an EditText, found by separate
   * ids. Calling setVisibility on a view leaves any EditText text untouched, so a field that is
   * hidden still returns its last input from getText().
   */
  @NonNull
  public final LinearLayout additionalMemoLayout;

  /**
   * getText() gives the field's live Editable, which keeps changing as the user types; take
   * toString() of it when a fixed value is needed. An empty field yields a zero-length value
   * rather than null.
   */
  @NonNull
  public final EditText additionalMemoText;

  /**
   * RadioGroup.getCheckedRadioButtonId() returns -1 while no button in the group is checked, so -1
   * here means no choice has been made yet, not either of the two answers.
   */
  @NonNull
  public final RadioGroup additionalRg;

  @NonNull
  public final RadioButton additionalTrue;

  /**
   * A LinearLayout, so code can add or remove child views here at run time; the binding does not
   * see those children, because its fields are fixed when bind runs. agreementUrlsIndicator and
   * agreementUrlsUpload are separate TextViews, each found by its own id.
   */
  @NonNull
  public final LinearLayout agreementUrlsContent;

  @NonNull
  public final TextView agreementUrlsIndicator;

  @NonNull
  public final TextView agreementUrlsUpload;

  /**
   * backLl and backRl come from the distinct ids back_ll and back_rl and have different classes,
   * LinearLayout and RelativeLayout. They are two objects, so a listener or visibility set on one
   * leaves the other's own settings unchanged.
   */
  @NonNull
  public final LinearLayout backLl;

  @NonNull
  public final RelativeLayout backRl;

  @NonNull
  public final EditText bankAccount;

  @NonNull
  public final TextView bankAccountIndicator;

  @NonNull
  public final EditText bankAccountName;

  @NonNull
  public final TextView bankAccountNameIndicator;

  /**
   * bottomContainer, bottonView and buttonContainer are three LinearLayouts from ids
   * bottom_container, botton_view and button_container. The spellings differ by a letter or two,
   * so each field must be used with its exact name and its id kept unchanged in the layout.
   */
  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final LinearLayout bottonView;

  @NonNull
  public final LinearLayout buttonContainer;

  /**
   * Heads a four-view set: this RadiusImageView, the ImageViews idNumberCardbCenter and
   * idNumberCardbTop, and the FrameLayout idNumberCardbf. idNumberCardf, landlordCardb,
   * landlordCardf, tenantNumberCardb and tenantNumberCardf each repeat that same shape with their
   * own ids, so code that fills one slot can serve the others when it works only with these four
   * types.
   */
  @NonNull
  public final RadiusImageView idNumberCardb;

  @NonNull
  public final ImageView idNumberCardbCenter;

  @NonNull
  public final ImageView idNumberCardbTop;

  @NonNull
  public final FrameLayout idNumberCardbf;

  @NonNull
  public final RadiusImageView idNumberCardf;

  @NonNull
  public final ImageView idNumberCardfCenter;

  @NonNull
  public final ImageView idNumberCardfTop;

  @NonNull
  public final FrameLayout idNumberCardff;

  @NonNull
  public final TextView idNumberIndicator;

  @NonNull
  public final LinearLayout idNumberLayout;

  /**
   * identicalRg and identicalUserRg are separate RadioGroups, each with its own True and False
   * buttons and its own Indicator TextView. Every one of these eight views is a separate lookup,
   * so a missing id in either set stops bind on its own.
   */
  @NonNull
  public final RadioButton identicalFalse;

  @NonNull
  public final TextView identicalIndicator;

  @NonNull
  public final RadioGroup identicalRg;

  @NonNull
  public final RadioButton identicalTrue;

  @NonNull
  public final RadioButton identicalUserFalse;

  @NonNull
  public final TextView identicalUserIndicator;

  @NonNull
  public final RadioGroup identicalUserRg;

  @NonNull
  public final RadioButton identicalUserTrue;

  @NonNull
  public final TextView landidentityIndicator;

  /**
   * Not looked up by id: bind assigns the root view itself here. This field and getRoot() are the
   * same object, so setVisibility or removeAllViews called through either one acts on the whole
   * bound tree.
   */
  @NonNull
  public final RelativeLayout landlordBacklayout;

  @NonNull
  public final RadiusImageView landlordCardb;

  @NonNull
  public final ImageView landlordCardbCenter;

  @NonNull
  public final ImageView landlordCardbTop;

  @NonNull
  public final FrameLayout landlordCardbf;

  @NonNull
  public final RadiusImageView landlordCardf;

  @NonNull
  public final ImageView landlordCardfCenter;

  @NonNull
  public final ImageView landlordCardfTop;

  @NonNull
  public final FrameLayout landlordCardff;

  @NonNull
  public final TextView landlordIndicator;

  /**
   * landlordName and landlordPhone are EditTexts, while the Indicator fields around them are
   * TextViews; bind checks each type at its own lookup, so swapping the classes of two of these
   * views in the layout fails there with ClassCastException.
   */
  @NonNull
  public final EditText landlordName;

  @NonNull
  public final EditText landlordPhone;

  @NonNull
  public final TextView landlordcardIndicator;

  /**
   * landlordexclusiveTrue, landlordexclusiveFalse and landlordexclusiveRg follow the same
   * three-lookup pattern as the additional fields: no link between buttons and group is stored,
   * and a group with nothing checked reports -1.
   */
  @NonNull
  public final RadioButton landlordexclusiveFalse;

  @NonNull
  public final TextView landlordexclusiveIndicator;

  @NonNull
  public final RadioGroup landlordexclusiveRg;

  @NonNull
  public final RadioButton landlordexclusiveTrue;

  /**
   * landlordidentityText is a TextView and landlordidentityf a LinearLayout; landlordtypeText and
   * landlordtypef below repeat that pairing of a TextView with a LinearLayout under their own ids.
   */
  @NonNull
  public final TextView landlordidentityText;

  @NonNull
  public final LinearLayout landlordidentityf;

  @NonNull
  public final TextView landlordphoneIndicator;

  /**
   * A TextView from id landlordrent_divided, distinct from rentDivided, a LinearLayout from id
   * rent_divided. Mixing the two names up compiles only where the target type accepts both, such
   * as a plain View variable, and otherwise fails to compile.
   */
  @NonNull
  public final TextView landlordrentDivided;

  @NonNull
  public final TextView landlordtypeIndicator;

  @NonNull
  public final TextView landlordtypeText;

  @NonNull
  public final LinearLayout landlordtypef;

  @NonNull
  public final LinearLayout leaseContractContent;

  @NonNull
  public final TextView leaseContractIndicator;

  @NonNull
  public final TextView leaseContractUpload;

  /**
   * legalpersonName and legalpersonphone are EditTexts; legalpersonnameLayout and
   * legalpersonphoneLayout are LinearLayouts. Each of the six legalperson fields is found by its
   * own id, so none depends on another having been found first, only on the lookup order in bind.
   */
  @NonNull
  public final TextView legalpersonIndicator;

  @NonNull
  public final EditText legalpersonName;

  @NonNull
  public final LinearLayout legalpersonnameLayout;

  @NonNull
  public final EditText legalpersonphone;

  @NonNull
  public final TextView legalpersonphoneIndicator;

  @NonNull
  public final LinearLayout legalpersonphoneLayout;

  /**
   * One of two five-view sets: licenseUrlCenter, licenseUrlFrame, licenseUrlIM,
   * licenseUrlIndicator and licenseUrlTop. The storeHead fields below have the same five members
   * and types, an ImageView pair, a FrameLayout, a RadiusImageView and a TextView.
   */
  @NonNull
  public final ImageView licenseUrlCenter;

  @NonNull
  public final FrameLayout licenseUrlFrame;

  @NonNull
  public final RadiusImageView licenseUrlIM;

  @NonNull
  public final TextView licenseUrlIndicator;

  @NonNull
  public final ImageView licenseUrlTop;

  /**
   * A ScrollView accepts only one direct child and throws IllegalStateException when a second is
   * added, so code that inserts views at run time must add them inside that child, not to
   * mainscrollview itself.
   */
  @NonNull
  public final ScrollView mainscrollview;

  @NonNull
  public final TextView memoIndicator;

  /**
   * memoText is a separate EditText from additionalMemoText, with its own id memo_text; reading
   * one never returns the other's input.
   */
  @NonNull
  public final EditText memoText;

  /**
   * Eight fields share the relationshipProof prefix: three TextViews for indicator, text and urls
   * indicator, the Upload TextView, and four LinearLayouts for layout, urls content, urls layout
   * and relationshipProoff. Each has its own id and lookup in bind.
   */
  @NonNull
  public final TextView relationshipProofIndicator;

  @NonNull
  public final LinearLayout relationshipProofLayout;

  @NonNull
  public final TextView relationshipProofText;

  @NonNull
  public final LinearLayout relationshipProofUrlsContent;

  @NonNull
  public final TextView relationshipProofUrlsIndicator;

  @NonNull
  public final LinearLayout relationshipProofUrlsLayout;

  @NonNull
  public final TextView relationshipProofUrlsUpload;

  @NonNull
  public final LinearLayout relationshipProoff;

  /**
   * rentDeadline is a LinearLayout, while rentDeadlineText and rentDeadlineIndicator are
   * TextViews; a click handler meant for the whole row belongs on rentDeadline, since setting text
   * on a LinearLayout does not compile.
   */
  @NonNull
  public final LinearLayout rentDeadline;

  @NonNull
  public final TextView rentDeadlineIndicator;

  @NonNull
  public final TextView rentDeadlineText;

  /**
   * The row rentDivided and the group rentDividedRg are different objects with different classes;
   * the checked state is read from rentDividedRg, where -1 again means neither rentDividedTrue nor
   * rentDividedFalse is checked.
   */
  @NonNull
  public final LinearLayout rentDivided;

  @NonNull
  public final RadioButton rentDividedFalse;

  @NonNull
  public final RadioGroup rentDividedRg;

  @NonNull
  public final RadioButton rentDividedTrue;

  /**
   * The binding returns the typed text unparsed. An empty rentEt yields an empty string, which
   * Integer.parseInt and Double.parseDouble reject with NumberFormatException, so a caller that
   * reads a number checks for empty input first.
   */
  @NonNull
  public final EditText rentEt;

  @NonNull
  public final TextView rentIndicator;

  @NonNull
  public final LinearLayout rentLl;

  @NonNull
  public final TextView rentUNMoney;

  /**
   * rentalContract and leaseContract are two separate three-view sets, each with a LinearLayout
   * Content and two TextViews; titleCertificate and agreementUrls repeat that shape, so helpers
   * written for one set fit the others.
   */
  @NonNull
  public final LinearLayout rentalContractContent;

  @NonNull
  public final TextView rentalContractIndicator;

  @NonNull
  public final TextView rentalContractUpload;

  @NonNull
  public final TextView rentpeopleIndicator;

  /**
   * rentpeopleName and rentpeoplephone are EditTexts; their ids are rentpeople_name and
   * rentpeoplephone, one with an underscore and one without, and the field names follow each id as
   * written.
   */
  @NonNull
  public final EditText rentpeopleName;

  @NonNull
  public final EditText rentpeoplephone;

  @NonNull
  public final TextView rentpeoplephoneIndicator;

  @NonNull
  public final ImageView storeHeadCenter;

  @NonNull
  public final FrameLayout storeHeadFrame;

  @NonNull
  public final RadiusImageView storeHeadIM;

  @NonNull
  public final TextView storeHeadIndicator;

  @NonNull
  public final ImageView storeHeadTop;

  /**
   * tenantNumberCardb and its Center, Top and bf views form the same four-view set as the idNumber
   * and landlordCard fields, with tenantNumberIndicator as the TextView beside them.
   */
  @NonNull
  public final RadiusImageView tenantNumberCardb;

  @NonNull
  public final ImageView tenantNumberCardbCenter;

  @NonNull
  public final ImageView tenantNumberCardbTop;

  @NonNull
  public final FrameLayout tenantNumberCardbf;

  @NonNull
  public final RadiusImageView tenantNumberCardf;

  @NonNull
  public final ImageView tenantNumberCardfCenter;

  @NonNull
  public final ImageView tenantNumberCardfTop;

  @NonNull
  public final FrameLayout tenantNumberCardff;

  @NonNull
  public final TextView tenantNumberIndicator;

  @NonNull
  public final LinearLayout titleCertificateContent;

  @NonNull
  public final TextView titleCertificateIndicator;

  @NonNull
  public final TextView titleCertificateUpload;

  @NonNull
  public final TextView titleTv;

  /**
   * transferFeeEt returns its text unparsed, just like rentEt, so the empty-string rule for
   * numeric parsing applies here too; transferFeeUNMoney is a TextView from its own id.
   */
  @NonNull
  public final EditText transferFeeEt;

  @NonNull
  public final TextView transferFeeIndicator;

  @NonNull
  public final TextView transferFeeUNMoney;

  /**
   * Private, so only bind calls it, after every lookup has returned a view; it does no checks of
   * its own. Adding a field means adding a parameter here, an assignment below, a lookup in bind
   * and the matching argument at the same position in bind's constructor call.
   */
  private ActivtyMapAddLandlordBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioButton additionalFalse, @NonNull TextView additionalIndicator,
      @NonNull TextView additionalMemoIndicator, @NonNull LinearLayout additionalMemoLayout,
      @NonNull EditText additionalMemoText, @NonNull RadioGroup additionalRg,
      @NonNull RadioButton additionalTrue, @NonNull LinearLayout agreementUrlsContent,
      @NonNull TextView agreementUrlsIndicator, @NonNull TextView agreementUrlsUpload,
      @NonNull LinearLayout backLl, @NonNull RelativeLayout backRl, @NonNull EditText bankAccount,
      @NonNull TextView bankAccountIndicator, @NonNull EditText bankAccountName,
      @NonNull TextView bankAccountNameIndicator, @NonNull LinearLayout bottomContainer,
      @NonNull LinearLayout bottonView, @NonNull LinearLayout buttonContainer,
      @NonNull RadiusImageView idNumberCardb, @NonNull ImageView idNumberCardbCenter,
      @NonNull ImageView idNumberCardbTop, @NonNull FrameLayout idNumberCardbf,
      @NonNull RadiusImageView idNumberCardf, @NonNull ImageView idNumberCardfCenter,
      @NonNull ImageView idNumberCardfTop, @NonNull FrameLayout idNumberCardff,
      @NonNull TextView idNumberIndicator, @NonNull LinearLayout idNumberLayout,
      @NonNull RadioButton identicalFalse, @NonNull TextView identicalIndicator,
      @NonNull RadioGroup identicalRg, @NonNull RadioButton identicalTrue,
      @NonNull RadioButton identicalUserFalse, @NonNull TextView identicalUserIndicator,
      @NonNull RadioGroup identicalUserRg, @NonNull RadioButton identicalUserTrue,
      @NonNull TextView landidentityIndicator, @NonNull RelativeLayout landlordBacklayout,
      @NonNull RadiusImageView landlordCardb, @NonNull ImageView landlordCardbCenter,
      @NonNull ImageView landlordCardbTop, @NonNull FrameLayout landlordCardbf,
      @NonNull RadiusImageView landlordCardf, @NonNull ImageView landlordCardfCenter,
      @NonNull ImageView landlordCardfTop, @NonNull FrameLayout landlordCardff,
      @NonNull TextView landlordIndicator, @NonNull EditText landlordName,
      @NonNull EditText landlordPhone, @NonNull TextView landlordcardIndicator,
      @NonNull RadioButton landlordexclusiveFalse, @NonNull TextView landlordexclusiveIndicator,
      @NonNull RadioGroup landlordexclusiveRg, @NonNull RadioButton landlordexclusiveTrue,
      @NonNull TextView landlordidentityText, @NonNull LinearLayout landlordidentityf,
      @NonNull TextView landlordphoneIndicator, @NonNull TextView landlordrentDivided,
      @NonNull TextView landlordtypeIndicator, @NonNull TextView landlordtypeText,
      @NonNull LinearLayout landlordtypef, @NonNull LinearLayout leaseContractContent,
      @NonNull TextView leaseContractIndicator, @NonNull TextView leaseContractUpload,
      @NonNull TextView legalpersonIndicator, @NonNull EditText legalpersonName,
      @NonNull LinearLayout legalpersonnameLayout, @NonNull EditText legalpersonphone,
      @NonNull TextView legalpersonphoneIndicator, @NonNull LinearLayout legalpersonphoneLayout,
      @NonNull ImageView licenseUrlCenter, @NonNull FrameLayout licenseUrlFrame,
      @NonNull RadiusImageView licenseUrlIM, @NonNull TextView licenseUrlIndicator,
      @NonNull ImageView licenseUrlTop, @NonNull ScrollView mainscrollview,
      @NonNull TextView memoIndicator, @NonNull EditText memoText,
      @NonNull TextView relationshipProofIndicator, @NonNull LinearLayout relationshipProofLayout,
      @NonNull TextView relationshipProofText, @NonNull LinearLayout relationshipProofUrlsContent,
      @NonNull TextView relationshipProofUrlsIndicator,
      @NonNull LinearLayout relationshipProofUrlsLayout,
      @NonNull TextView relationshipProofUrlsUpload, @NonNull LinearLayout relationshipProoff,
      @NonNull LinearLayout rentDeadline, @NonNull TextView rentDeadlineIndicator,
      @NonNull TextView rentDeadlineText, @NonNull LinearLayout rentDivided,
      @NonNull RadioButton rentDividedFalse, @NonNull RadioGroup rentDividedRg,
      @NonNull RadioButton rentDividedTrue, @NonNull EditText rentEt,
      @NonNull TextView rentIndicator, @NonNull LinearLayout rentLl,
      @NonNull TextView rentUNMoney, @NonNull LinearLayout rentalContractContent,
      @NonNull TextView rentalContractIndicator, @NonNull TextView rentalContractUpload,
      @NonNull TextView rentpeopleIndicator, @NonNull EditText rentpeopleName,
      @NonNull EditText rentpeoplephone, @NonNull TextView rentpeoplephoneIndicator,
      @NonNull ImageView storeHeadCenter, @NonNull FrameLayout storeHeadFrame,
      @NonNull RadiusImageView storeHeadIM, @NonNull TextView storeHeadIndicator,
      @NonNull ImageView storeHeadTop, @NonNull RadiusImageView tenantNumberCardb,
      @NonNull ImageView tenantNumberCardbCenter, @NonNull ImageView tenantNumberCardbTop,
      @NonNull FrameLayout tenantNumberCardbf, @NonNull RadiusImageView tenantNumberCardf,
      @NonNull ImageView tenantNumberCardfCenter, @NonNull ImageView tenantNumberCardfTop,
      @NonNull FrameLayout tenantNumberCardff, @NonNull TextView tenantNumberIndicator,
      @NonNull LinearLayout titleCertificateContent, @NonNull TextView titleCertificateIndicator,
      @NonNull TextView titleCertificateUpload, @NonNull TextView titleTv,
      @NonNull EditText transferFeeEt, @NonNull TextView transferFeeIndicator,
      @NonNull TextView transferFeeUNMoney) {
    // Each assignment stores a reference to the view in the tree, not a copy, so changes made
    // through a field show on screen, and changes made by other code holding the same view show
    // through the field.
    this.rootView = rootView;
    this.additionalFalse = additionalFalse;
    this.additionalIndicator = additionalIndicator;
    this.additionalMemoIndicator = additionalMemoIndicator;
    this.additionalMemoLayout = additionalMemoLayout;
    this.additionalMemoText = additionalMemoText;
    this.additionalRg = additionalRg;
    this.additionalTrue = additionalTrue;
    this.agreementUrlsContent = agreementUrlsContent;
    this.agreementUrlsIndicator = agreementUrlsIndicator;
    this.agreementUrlsUpload = agreementUrlsUpload;
    this.backLl = backLl;
    this.backRl = backRl;
    this.bankAccount = bankAccount;
    this.bankAccountIndicator = bankAccountIndicator;
    this.bankAccountName = bankAccountName;
    this.bankAccountNameIndicator = bankAccountNameIndicator;
    this.bottomContainer = bottomContainer;
    this.bottonView = bottonView;
    this.buttonContainer = buttonContainer;
    this.idNumberCardb = idNumberCardb;
    this.idNumberCardbCenter = idNumberCardbCenter;
    this.idNumberCardbTop = idNumberCardbTop;
    this.idNumberCardbf = idNumberCardbf;
    this.idNumberCardf = idNumberCardf;
    this.idNumberCardfCenter = idNumberCardfCenter;
    this.idNumberCardfTop = idNumberCardfTop;
    this.idNumberCardff = idNumberCardff;
    this.idNumberIndicator = idNumberIndicator;
    this.idNumberLayout = idNumberLayout;
    this.identicalFalse = identicalFalse;
    this.identicalIndicator = identicalIndicator;
    this.identicalRg = identicalRg;
    this.identicalTrue = identicalTrue;
    this.identicalUserFalse = identicalUserFalse;
    this.identicalUserIndicator = identicalUserIndicator;
    this.identicalUserRg = identicalUserRg;
    this.identicalUserTrue = identicalUserTrue;
    this.landidentityIndicator = landidentityIndicator;
    this.landlordBacklayout = landlordBacklayout;
    this.landlordCardb = landlordCardb;
    this.landlordCardbCenter = landlordCardbCenter;
    this.landlordCardbTop = landlordCardbTop;
    this.landlordCardbf = landlordCardbf;
    this.landlordCardf = landlordCardf;
    this.landlordCardfCenter = landlordCardfCenter;
    this.landlordCardfTop = landlordCardfTop;
    this.landlordCardff = landlordCardff;
    this.landlordIndicator = landlordIndicator;
    this.landlordName = landlordName;
    this.landlordPhone = landlordPhone;
    this.landlordcardIndicator = landlordcardIndicator;
    this.landlordexclusiveFalse = landlordexclusiveFalse;
    this.landlordexclusiveIndicator = landlordexclusiveIndicator;
    this.landlordexclusiveRg = landlordexclusiveRg;
    this.landlordexclusiveTrue = landlordexclusiveTrue;
    this.landlordidentityText = landlordidentityText;
    this.landlordidentityf = landlordidentityf;
    this.landlordphoneIndicator = landlordphoneIndicator;
    this.landlordrentDivided = landlordrentDivided;
    this.landlordtypeIndicator = landlordtypeIndicator;
    this.landlordtypeText = landlordtypeText;
    this.landlordtypef = landlordtypef;
    this.leaseContractContent = leaseContractContent;
    this.leaseContractIndicator = leaseContractIndicator;
    this.leaseContractUpload = leaseContractUpload;
    this.legalpersonIndicator = legalpersonIndicator;
    this.legalpersonName = legalpersonName;
    this.legalpersonnameLayout = legalpersonnameLayout;
    this.legalpersonphone = legalpersonphone;
    this.legalpersonphoneIndicator = legalpersonphoneIndicator;
    this.legalpersonphoneLayout = legalpersonphoneLayout;
    this.licenseUrlCenter = licenseUrlCenter;
    this.licenseUrlFrame = licenseUrlFrame;
    this.licenseUrlIM = licenseUrlIM;
    this.licenseUrlIndicator = licenseUrlIndicator;
    this.licenseUrlTop = licenseUrlTop;
    this.mainscrollview = mainscrollview;
    this.memoIndicator = memoIndicator;
    this.memoText = memoText;
    this.relationshipProofIndicator = relationshipProofIndicator;
    this.relationshipProofLayout = relationshipProofLayout;
    this.relationshipProofText = relationshipProofText;
    this.relationshipProofUrlsContent = relationshipProofUrlsContent;
    this.relationshipProofUrlsIndicator = relationshipProofUrlsIndicator;
    this.relationshipProofUrlsLayout = relationshipProofUrlsLayout;
    this.relationshipProofUrlsUpload = relationshipProofUrlsUpload;
    this.relationshipProoff = relationshipProoff;
    this.rentDeadline = rentDeadline;
    this.rentDeadlineIndicator = rentDeadlineIndicator;
    this.rentDeadlineText = rentDeadlineText;
    this.rentDivided = rentDivided;
    this.rentDividedFalse = rentDividedFalse;
    this.rentDividedRg = rentDividedRg;
    this.rentDividedTrue = rentDividedTrue;
    this.rentEt = rentEt;
    this.rentIndicator = rentIndicator;
    this.rentLl = rentLl;
    this.rentUNMoney = rentUNMoney;
    this.rentalContractContent = rentalContractContent;
    this.rentalContractIndicator = rentalContractIndicator;
    this.rentalContractUpload = rentalContractUpload;
    this.rentpeopleIndicator = rentpeopleIndicator;
    this.rentpeopleName = rentpeopleName;
    this.rentpeoplephone = rentpeoplephone;
    this.rentpeoplephoneIndicator = rentpeoplephoneIndicator;
    this.storeHeadCenter = storeHeadCenter;
    this.storeHeadFrame = storeHeadFrame;
    this.storeHeadIM = storeHeadIM;
    this.storeHeadIndicator = storeHeadIndicator;
    this.storeHeadTop = storeHeadTop;
    this.tenantNumberCardb = tenantNumberCardb;
    this.tenantNumberCardbCenter = tenantNumberCardbCenter;
    this.tenantNumberCardbTop = tenantNumberCardbTop;
    this.tenantNumberCardbf = tenantNumberCardbf;
    this.tenantNumberCardf = tenantNumberCardf;
    this.tenantNumberCardfCenter = tenantNumberCardfCenter;
    this.tenantNumberCardfTop = tenantNumberCardfTop;
    this.tenantNumberCardff = tenantNumberCardff;
    this.tenantNumberIndicator = tenantNumberIndicator;
    this.titleCertificateContent = titleCertificateContent;
    this.titleCertificateIndicator = titleCertificateIndicator;
    this.titleCertificateUpload = titleCertificateUpload;
    this.titleTv = titleTv;
    this.transferFeeEt = transferFeeEt;
    this.transferFeeIndicator = transferFeeIndicator;
    this.transferFeeUNMoney = transferFeeUNMoney;
  }

  /**
   * Satisfies ViewBinding.getRoot with the narrower return type RelativeLayout, which Java allows
   * for an override. When inflate was called without attaching, this is the view the caller must
   * place, for example with setContentView.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivtyMapAddLandlordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has nothing to turn the root's layout_ attributes into
    // LayoutParams, so those attributes are not applied; the root gets LayoutParams only when some
    // container adds it later.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false. Attaching happens through addView
   * below, not through the inflater, so the value returned is always a binding over the inflated
   * root.
   */
  @NonNull
  public static ActivtyMapAddLandlordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets LayoutInflater build LayoutParams for the root that suit that parent's
    // class, while false keeps it from attaching. With true, inflate would return parent instead
    // of the new root, and bind would then receive parent rather than the inflated tree.
    View root = inflater.inflate(R.layout.activty_map_add_landlord, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and parent must then be non-null because addView is
      // called on it directly. addView keeps the LayoutParams set during inflation from parent, so
      // the result matches attaching through the inflater.
      parent.addView(root);
    }
    // bind runs after addView, so if a required id is missing, root has already been added to
    // parent by the time the exception leaves this method.
    return bind(root);
  }

  /**
   * Accepts any view, not only one from inflate: a tree built elsewhere passes as long as every
   * lookup succeeds with the expected classes and the root is a RelativeLayout. Lookups run in the
   * order written, which matches the field order, and the first null ends the walk.
   */
  @NonNull
  public static ActivtyMapAddLandlordBinding bind(@NonNull View rootView) {
    // Declared before the labeled block so it stays in scope after a break. Java accepts its use
    // after the block because each break comes after an assignment to id, so id is definitely
    // assigned there.
    int id;
    // break missingId leaves this block and jumps to the code after it; the only other way out of
    // the block is the return at its end. The label and the later String missingId live in
    // separate Java namespaces, so they do not clash.
    missingId: {
      // Setting id before each lookup is what lets the error path name the view: after a break, id
      // holds exactly the id being searched, for example R.id.additional_false if this first
      // lookup fails.
      id = R.id.additional_false;
      // findChildViewById searches the children of rootView and their descendants but never
      // matches rootView itself, and returns null when rootView is not a ViewGroup, so passing a
      // lone TextView fails right here with additional_false named. The result is cast to the
      // local's type on assignment, so a view of another class at this id throws
      // ClassCastException.
      RadioButton additionalFalse = ViewBindings.findChildViewById(rootView, id);
      // Null means no descendant has this id. The break skips every later lookup, so when several
      // ids are absent only the first one in this order is reported: with both back_ll and
      // memo_text missing, the message names back_ll.
      if (additionalFalse == null) {
        break missingId;
      }

      id = R.id.additional_indicator;
      TextView additionalIndicator = ViewBindings.findChildViewById(rootView, id);
      if (additionalIndicator == null) {
        break missingId;
      }

      id = R.id.additional_memo_indicator;
      TextView additionalMemoIndicator = ViewBindings.findChildViewById(rootView, id);
      if (additionalMemoIndicator == null) {
        break missingId;
      }

      id = R.id.additional_memo_layout;
      LinearLayout additionalMemoLayout = ViewBindings.findChildViewById(rootView, id);
      if (additionalMemoLayout == null) {
        break missingId;
      }

      id = R.id.additional_memo_text;
      EditText additionalMemoText = ViewBindings.findChildViewById(rootView, id);
      if (additionalMemoText == null) {
        break missingId;
      }

      id = R.id.additional_rg;
      RadioGroup additionalRg = ViewBindings.findChildViewById(rootView, id);
      if (additionalRg == null) {
        break missingId;
      }

      id = R.id.additional_true;
      RadioButton additionalTrue = ViewBindings.findChildViewById(rootView, id);
      if (additionalTrue == null) {
        break missingId;
      }

      id = R.id.agreement_urls_content;
      LinearLayout agreementUrlsContent = ViewBindings.findChildViewById(rootView, id);
      if (agreementUrlsContent == null) {
        break missingId;
      }

      id = R.id.agreement_urls_indicator;
      TextView agreementUrlsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (agreementUrlsIndicator == null) {
        break missingId;
      }

      id = R.id.agreement_urls_upload;
      TextView agreementUrlsUpload = ViewBindings.findChildViewById(rootView, id);
      if (agreementUrlsUpload == null) {
        break missingId;
      }

      id = R.id.back_ll;
      LinearLayout backLl = ViewBindings.findChildViewById(rootView, id);
      if (backLl == null) {
        break missingId;
      }

      id = R.id.back_rl;
      RelativeLayout backRl = ViewBindings.findChildViewById(rootView, id);
      if (backRl == null) {
        break missingId;
      }

      id = R.id.bank_account;
      EditText bankAccount = ViewBindings.findChildViewById(rootView, id);
      if (bankAccount == null) {
        break missingId;
      }

      id = R.id.bank_account_indicator;
      TextView bankAccountIndicator = ViewBindings.findChildViewById(rootView, id);
      if (bankAccountIndicator == null) {
        break missingId;
      }

      id = R.id.bank_account_name;
      EditText bankAccountName = ViewBindings.findChildViewById(rootView, id);
      if (bankAccountName == null) {
        break missingId;
      }

      id = R.id.bank_account_name_indicator;
      TextView bankAccountNameIndicator = ViewBindings.findChildViewById(rootView, id);
      if (bankAccountNameIndicator == null) {
        break missingId;
      }

      id = R.id.bottom_container;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.botton_view;
      LinearLayout bottonView = ViewBindings.findChildViewById(rootView, id);
      if (bottonView == null) {
        break missingId;
      }

      id = R.id.button_container;
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      // The local's type is RadiusImageView, so the view with id id_number_cardb must be that
      // class or a subclass; a plain ImageView at this id fails on this assignment with
      // ClassCastException before the null check runs.
      id = R.id.id_number_cardb;
      RadiusImageView idNumberCardb = ViewBindings.findChildViewById(rootView, id);
      if (idNumberCardb == null) {
        break missingId;
      }

      id = R.id.id_number_cardb_center;
      ImageView idNumberCardbCenter = ViewBindings.findChildViewById(rootView, id);
      if (idNumberCardbCenter == null) {
        break missingId;
      }

      id = R.id.id_number_cardb_top;
      ImageView idNumberCardbTop = ViewBindings.findChildViewById(rootView, id);
      if (idNumberCardbTop == null) {
        break missingId;
      }

      id = R.id.id_number_cardbf;
      FrameLayout idNumberCardbf = ViewBindings.findChildViewById(rootView, id);
      if (idNumberCardbf == null) {
        break missingId;
      }

      id = R.id.id_number_cardf;
      RadiusImageView idNumberCardf = ViewBindings.findChildViewById(rootView, id);
      if (idNumberCardf == null) {
        break missingId;
      }

      id = R.id.id_number_cardf_center;
      ImageView idNumberCardfCenter = ViewBindings.findChildViewById(rootView, id);
      if (idNumberCardfCenter == null) {
        break missingId;
      }

      id = R.id.id_number_cardf_top;
      ImageView idNumberCardfTop = ViewBindings.findChildViewById(rootView, id);
      if (idNumberCardfTop == null) {
        break missingId;
      }

      id = R.id.id_number_cardff;
      FrameLayout idNumberCardff = ViewBindings.findChildViewById(rootView, id);
      if (idNumberCardff == null) {
        break missingId;
      }

      id = R.id.id_number_indicator;
      TextView idNumberIndicator = ViewBindings.findChildViewById(rootView, id);
      if (idNumberIndicator == null) {
        break missingId;
      }

      id = R.id.id_number_layout;
      LinearLayout idNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (idNumberLayout == null) {
        break missingId;
      }

      id = R.id.identical_false;
      RadioButton identicalFalse = ViewBindings.findChildViewById(rootView, id);
      if (identicalFalse == null) {
        break missingId;
      }

      id = R.id.identical_indicator;
      TextView identicalIndicator = ViewBindings.findChildViewById(rootView, id);
      if (identicalIndicator == null) {
        break missingId;
      }

      id = R.id.identical_rg;
      RadioGroup identicalRg = ViewBindings.findChildViewById(rootView, id);
      if (identicalRg == null) {
        break missingId;
      }

      id = R.id.identical_true;
      RadioButton identicalTrue = ViewBindings.findChildViewById(rootView, id);
      if (identicalTrue == null) {
        break missingId;
      }

      id = R.id.identical_user_false;
      RadioButton identicalUserFalse = ViewBindings.findChildViewById(rootView, id);
      if (identicalUserFalse == null) {
        break missingId;
      }

      id = R.id.identical_user_indicator;
      TextView identicalUserIndicator = ViewBindings.findChildViewById(rootView, id);
      if (identicalUserIndicator == null) {
        break missingId;
      }

      id = R.id.identical_user_rg;
      RadioGroup identicalUserRg = ViewBindings.findChildViewById(rootView, id);
      if (identicalUserRg == null) {
        break missingId;
      }

      id = R.id.identical_user_true;
      RadioButton identicalUserTrue = ViewBindings.findChildViewById(rootView, id);
      if (identicalUserTrue == null) {
        break missingId;
      }

      id = R.id.landidentity_indicator;
      TextView landidentityIndicator = ViewBindings.findChildViewById(rootView, id);
      if (landidentityIndicator == null) {
        break missingId;
      }

      // No lookup here: the root itself becomes landlordBacklayout. The cast throws
      // ClassCastException when the root is a ViewGroup of another class; a FrameLayout root whose
      // children supply every id up to landidentity_indicator fails at this line rather than with
      // the missing-id message.
      RelativeLayout landlordBacklayout = (RelativeLayout) rootView;

      id = R.id.landlord_cardb;
      RadiusImageView landlordCardb = ViewBindings.findChildViewById(rootView, id);
      if (landlordCardb == null) {
        break missingId;
      }

      id = R.id.landlord_cardb_center;
      ImageView landlordCardbCenter = ViewBindings.findChildViewById(rootView, id);
      if (landlordCardbCenter == null) {
        break missingId;
      }

      id = R.id.landlord_cardb_top;
      ImageView landlordCardbTop = ViewBindings.findChildViewById(rootView, id);
      if (landlordCardbTop == null) {
        break missingId;
      }

      id = R.id.landlord_cardbf;
      FrameLayout landlordCardbf = ViewBindings.findChildViewById(rootView, id);
      if (landlordCardbf == null) {
        break missingId;
      }

      id = R.id.landlord_cardf;
      RadiusImageView landlordCardf = ViewBindings.findChildViewById(rootView, id);
      if (landlordCardf == null) {
        break missingId;
      }

      id = R.id.landlord_cardf_center;
      ImageView landlordCardfCenter = ViewBindings.findChildViewById(rootView, id);
      if (landlordCardfCenter == null) {
        break missingId;
      }

      id = R.id.landlord_cardf_top;
      ImageView landlordCardfTop = ViewBindings.findChildViewById(rootView, id);
      if (landlordCardfTop == null) {
        break missingId;
      }

      id = R.id.landlord_cardff;
      FrameLayout landlordCardff = ViewBindings.findChildViewById(rootView, id);
      if (landlordCardff == null) {
        break missingId;
      }

      id = R.id.landlord_indicator;
      TextView landlordIndicator = ViewBindings.findChildViewById(rootView, id);
      if (landlordIndicator == null) {
        break missingId;
      }

      id = R.id.landlord_name;
      EditText landlordName = ViewBindings.findChildViewById(rootView, id);
      if (landlordName == null) {
        break missingId;
      }

      id = R.id.landlord_phone;
      EditText landlordPhone = ViewBindings.findChildViewById(rootView, id);
      if (landlordPhone == null) {
        break missingId;
      }

      id = R.id.landlordcard_indicator;
      TextView landlordcardIndicator = ViewBindings.findChildViewById(rootView, id);
      if (landlordcardIndicator == null) {
        break missingId;
      }

      id = R.id.landlordexclusive_false;
      RadioButton landlordexclusiveFalse = ViewBindings.findChildViewById(rootView, id);
      if (landlordexclusiveFalse == null) {
        break missingId;
      }

      id = R.id.landlordexclusive_indicator;
      TextView landlordexclusiveIndicator = ViewBindings.findChildViewById(rootView, id);
      if (landlordexclusiveIndicator == null) {
        break missingId;
      }

      id = R.id.landlordexclusive_rg;
      RadioGroup landlordexclusiveRg = ViewBindings.findChildViewById(rootView, id);
      if (landlordexclusiveRg == null) {
        break missingId;
      }

      id = R.id.landlordexclusive_true;
      RadioButton landlordexclusiveTrue = ViewBindings.findChildViewById(rootView, id);
      if (landlordexclusiveTrue == null) {
        break missingId;
      }

      id = R.id.landlordidentity_text;
      TextView landlordidentityText = ViewBindings.findChildViewById(rootView, id);
      if (landlordidentityText == null) {
        break missingId;
      }

      id = R.id.landlordidentityf;
      LinearLayout landlordidentityf = ViewBindings.findChildViewById(rootView, id);
      if (landlordidentityf == null) {
        break missingId;
      }

      id = R.id.landlordphone_indicator;
      TextView landlordphoneIndicator = ViewBindings.findChildViewById(rootView, id);
      if (landlordphoneIndicator == null) {
        break missingId;
      }

      id = R.id.landlordrent_divided;
      TextView landlordrentDivided = ViewBindings.findChildViewById(rootView, id);
      if (landlordrentDivided == null) {
        break missingId;
      }

      id = R.id.landlordtype_indicator;
      TextView landlordtypeIndicator = ViewBindings.findChildViewById(rootView, id);
      if (landlordtypeIndicator == null) {
        break missingId;
      }

      id = R.id.landlordtype_text;
      TextView landlordtypeText = ViewBindings.findChildViewById(rootView, id);
      if (landlordtypeText == null) {
        break missingId;
      }

      id = R.id.landlordtypef;
      LinearLayout landlordtypef = ViewBindings.findChildViewById(rootView, id);
      if (landlordtypef == null) {
        break missingId;
      }

      id = R.id.lease_contract_content;
      LinearLayout leaseContractContent = ViewBindings.findChildViewById(rootView, id);
      if (leaseContractContent == null) {
        break missingId;
      }

      id = R.id.lease_contract_indicator;
      TextView leaseContractIndicator = ViewBindings.findChildViewById(rootView, id);
      if (leaseContractIndicator == null) {
        break missingId;
      }

      id = R.id.lease_contract_upload;
      TextView leaseContractUpload = ViewBindings.findChildViewById(rootView, id);
      if (leaseContractUpload == null) {
        break missingId;
      }

      id = R.id.legalperson_indicator;
      TextView legalpersonIndicator = ViewBindings.findChildViewById(rootView, id);
      if (legalpersonIndicator == null) {
        break missingId;
      }

      id = R.id.legalperson_name;
      EditText legalpersonName = ViewBindings.findChildViewById(rootView, id);
      if (legalpersonName == null) {
        break missingId;
      }

      id = R.id.legalpersonname_layout;
      LinearLayout legalpersonnameLayout = ViewBindings.findChildViewById(rootView, id);
      if (legalpersonnameLayout == null) {
        break missingId;
      }

      id = R.id.legalpersonphone;
      EditText legalpersonphone = ViewBindings.findChildViewById(rootView, id);
      if (legalpersonphone == null) {
        break missingId;
      }

      id = R.id.legalpersonphone_indicator;
      TextView legalpersonphoneIndicator = ViewBindings.findChildViewById(rootView, id);
      if (legalpersonphoneIndicator == null) {
        break missingId;
      }

      id = R.id.legalpersonphone_layout;
      LinearLayout legalpersonphoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (legalpersonphoneLayout == null) {
        break missingId;
      }

      id = R.id.license_url_center;
      ImageView licenseUrlCenter = ViewBindings.findChildViewById(rootView, id);
      if (licenseUrlCenter == null) {
        break missingId;
      }

      id = R.id.license_url_frame;
      FrameLayout licenseUrlFrame = ViewBindings.findChildViewById(rootView, id);
      if (licenseUrlFrame == null) {
        break missingId;
      }

      // The R.id constant name matches the id in the layout as written, mixed case included, so
      // license_url_IM and store_head_IM must keep that exact spelling in the layout for these
      // references to resolve.
      id = R.id.license_url_IM;
      RadiusImageView licenseUrlIM = ViewBindings.findChildViewById(rootView, id);
      if (licenseUrlIM == null) {
        break missingId;
      }

      id = R.id.license_url_indicator;
      TextView licenseUrlIndicator = ViewBindings.findChildViewById(rootView, id);
      if (licenseUrlIndicator == null) {
        break missingId;
      }

      id = R.id.license_url_top;
      ImageView licenseUrlTop = ViewBindings.findChildViewById(rootView, id);
      if (licenseUrlTop == null) {
        break missingId;
      }

      // Found like any other id, below the root but never as the root itself; a tree whose
      // top-level view carried mainscrollview would still fail this lookup, because
      // findChildViewById never examines the view it is given.
      id = R.id.mainscrollview;
      ScrollView mainscrollview = ViewBindings.findChildViewById(rootView, id);
      if (mainscrollview == null) {
        break missingId;
      }

      id = R.id.memo_indicator;
      TextView memoIndicator = ViewBindings.findChildViewById(rootView, id);
      if (memoIndicator == null) {
        break missingId;
      }

      id = R.id.memo_text;
      EditText memoText = ViewBindings.findChildViewById(rootView, id);
      if (memoText == null) {
        break missingId;
      }

      id = R.id.relationship_proof_indicator;
      TextView relationshipProofIndicator = ViewBindings.findChildViewById(rootView, id);
      if (relationshipProofIndicator == null) {
        break missingId;
      }

      id = R.id.relationship_proof_layout;
      LinearLayout relationshipProofLayout = ViewBindings.findChildViewById(rootView, id);
      if (relationshipProofLayout == null) {
        break missingId;
      }

      id = R.id.relationship_proof_text;
      TextView relationshipProofText = ViewBindings.findChildViewById(rootView, id);
      if (relationshipProofText == null) {
        break missingId;
      }

      id = R.id.relationship_proof_urls_content;
      LinearLayout relationshipProofUrlsContent = ViewBindings.findChildViewById(rootView, id);
      if (relationshipProofUrlsContent == null) {
        break missingId;
      }

      id = R.id.relationship_proof_urls_indicator;
      TextView relationshipProofUrlsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (relationshipProofUrlsIndicator == null) {
        break missingId;
      }

      id = R.id.relationship_proof_urls_layout;
      LinearLayout relationshipProofUrlsLayout = ViewBindings.findChildViewById(rootView, id);
      if (relationshipProofUrlsLayout == null) {
        break missingId;
      }

      id = R.id.relationship_proof_urls_upload;
      TextView relationshipProofUrlsUpload = ViewBindings.findChildViewById(rootView, id);
      if (relationshipProofUrlsUpload == null) {
        break missingId;
      }

      id = R.id.relationship_prooff;
      LinearLayout relationshipProoff = ViewBindings.findChildViewById(rootView, id);
      if (relationshipProoff == null) {
        break missingId;
      }

      id = R.id.rent_deadline;
      LinearLayout rentDeadline = ViewBindings.findChildViewById(rootView, id);
      if (rentDeadline == null) {
        break missingId;
      }

      id = R.id.rent_deadline_indicator;
      TextView rentDeadlineIndicator = ViewBindings.findChildViewById(rootView, id);
      if (rentDeadlineIndicator == null) {
        break missingId;
      }

      id = R.id.rent_deadline_text;
      TextView rentDeadlineText = ViewBindings.findChildViewById(rootView, id);
      if (rentDeadlineText == null) {
        break missingId;
      }

      id = R.id.rent_divided;
      LinearLayout rentDivided = ViewBindings.findChildViewById(rootView, id);
      if (rentDivided == null) {
        break missingId;
      }

      id = R.id.rent_divided_false;
      RadioButton rentDividedFalse = ViewBindings.findChildViewById(rootView, id);
      if (rentDividedFalse == null) {
        break missingId;
      }

      id = R.id.rent_divided_rg;
      RadioGroup rentDividedRg = ViewBindings.findChildViewById(rootView, id);
      if (rentDividedRg == null) {
        break missingId;
      }

      id = R.id.rent_divided_true;
      RadioButton rentDividedTrue = ViewBindings.findChildViewById(rootView, id);
      if (rentDividedTrue == null) {
        break missingId;
      }

      id = R.id.rent_et;
      EditText rentEt = ViewBindings.findChildViewById(rootView, id);
      if (rentEt == null) {
        break missingId;
      }

      id = R.id.rent_indicator;
      TextView rentIndicator = ViewBindings.findChildViewById(rootView, id);
      if (rentIndicator == null) {
        break missingId;
      }

      id = R.id.rent_ll;
      LinearLayout rentLl = ViewBindings.findChildViewById(rootView, id);
      if (rentLl == null) {
        break missingId;
      }

      id = R.id.rent_UNMoney;
      TextView rentUNMoney = ViewBindings.findChildViewById(rootView, id);
      if (rentUNMoney == null) {
        break missingId;
      }

      id = R.id.rental_contract_content;
      LinearLayout rentalContractContent = ViewBindings.findChildViewById(rootView, id);
      if (rentalContractContent == null) {
        break missingId;
      }

      id = R.id.rental_contract_indicator;
      TextView rentalContractIndicator = ViewBindings.findChildViewById(rootView, id);
      if (rentalContractIndicator == null) {
        break missingId;
      }

      id = R.id.rental_contract_upload;
      TextView rentalContractUpload = ViewBindings.findChildViewById(rootView, id);
      if (rentalContractUpload == null) {
        break missingId;
      }

      id = R.id.rentpeople_indicator;
      TextView rentpeopleIndicator = ViewBindings.findChildViewById(rootView, id);
      if (rentpeopleIndicator == null) {
        break missingId;
      }

      id = R.id.rentpeople_name;
      EditText rentpeopleName = ViewBindings.findChildViewById(rootView, id);
      if (rentpeopleName == null) {
        break missingId;
      }

      id = R.id.rentpeoplephone;
      EditText rentpeoplephone = ViewBindings.findChildViewById(rootView, id);
      if (rentpeoplephone == null) {
        break missingId;
      }

      id = R.id.rentpeoplephone_indicator;
      TextView rentpeoplephoneIndicator = ViewBindings.findChildViewById(rootView, id);
      if (rentpeoplephoneIndicator == null) {
        break missingId;
      }

      id = R.id.store_head_center;
      ImageView storeHeadCenter = ViewBindings.findChildViewById(rootView, id);
      if (storeHeadCenter == null) {
        break missingId;
      }

      id = R.id.store_head_frame;
      FrameLayout storeHeadFrame = ViewBindings.findChildViewById(rootView, id);
      if (storeHeadFrame == null) {
        break missingId;
      }

      id = R.id.store_head_IM;
      RadiusImageView storeHeadIM = ViewBindings.findChildViewById(rootView, id);
      if (storeHeadIM == null) {
        break missingId;
      }

      id = R.id.store_head_indicator;
      TextView storeHeadIndicator = ViewBindings.findChildViewById(rootView, id);
      if (storeHeadIndicator == null) {
        break missingId;
      }

      id = R.id.store_head_top;
      ImageView storeHeadTop = ViewBindings.findChildViewById(rootView, id);
      if (storeHeadTop == null) {
        break missingId;
      }

      id = R.id.tenant_number_cardb;
      RadiusImageView tenantNumberCardb = ViewBindings.findChildViewById(rootView, id);
      if (tenantNumberCardb == null) {
        break missingId;
      }

      id = R.id.tenant_number_cardb_center;
      ImageView tenantNumberCardbCenter = ViewBindings.findChildViewById(rootView, id);
      if (tenantNumberCardbCenter == null) {
        break missingId;
      }

      id = R.id.tenant_number_cardb_top;
      ImageView tenantNumberCardbTop = ViewBindings.findChildViewById(rootView, id);
      if (tenantNumberCardbTop == null) {
        break missingId;
      }

      id = R.id.tenant_number_cardbf;
      FrameLayout tenantNumberCardbf = ViewBindings.findChildViewById(rootView, id);
      if (tenantNumberCardbf == null) {
        break missingId;
      }

      id = R.id.tenant_number_cardf;
      RadiusImageView tenantNumberCardf = ViewBindings.findChildViewById(rootView, id);
      if (tenantNumberCardf == null) {
        break missingId;
      }

      id = R.id.tenant_number_cardf_center;
      ImageView tenantNumberCardfCenter = ViewBindings.findChildViewById(rootView, id);
      if (tenantNumberCardfCenter == null) {
        break missingId;
      }

      id = R.id.tenant_number_cardf_top;
      ImageView tenantNumberCardfTop = ViewBindings.findChildViewById(rootView, id);
      if (tenantNumberCardfTop == null) {
        break missingId;
      }

      id = R.id.tenant_number_cardff;
      FrameLayout tenantNumberCardff = ViewBindings.findChildViewById(rootView, id);
      if (tenantNumberCardff == null) {
        break missingId;
      }

      id = R.id.tenant_number_indicator;
      TextView tenantNumberIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tenantNumberIndicator == null) {
        break missingId;
      }

      id = R.id.title_certificate_content;
      LinearLayout titleCertificateContent = ViewBindings.findChildViewById(rootView, id);
      if (titleCertificateContent == null) {
        break missingId;
      }

      id = R.id.title_certificate_indicator;
      TextView titleCertificateIndicator = ViewBindings.findChildViewById(rootView, id);
      if (titleCertificateIndicator == null) {
        break missingId;
      }

      id = R.id.title_certificate_upload;
      TextView titleCertificateUpload = ViewBindings.findChildViewById(rootView, id);
      if (titleCertificateUpload == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.transfer_fee_et;
      EditText transferFeeEt = ViewBindings.findChildViewById(rootView, id);
      if (transferFeeEt == null) {
        break missingId;
      }

      id = R.id.transfer_fee_indicator;
      TextView transferFeeIndicator = ViewBindings.findChildViewById(rootView, id);
      if (transferFeeIndicator == null) {
        break missingId;
      }

      // Last lookup; only when it succeeds does control reach the constructor call, so a binding
      // is never built with a view missing.
      id = R.id.transfer_fee_UNMoney;
      TextView transferFeeUNMoney = ViewBindings.findChildViewById(rootView, id);
      if (transferFeeUNMoney == null) {
        break missingId;
      }

      // Arguments are positional and must follow the constructor's parameter order exactly. Many
      // of them share a type, for example rentIndicator and rentUNMoney are both TextViews, so
      // swapping two of them still compiles and binds each field to the other's view. This cast of
      // rootView repeats the one made for landlordBacklayout and cannot fail here, since that one
      // already succeeded.
      return new ActivtyMapAddLandlordBinding((RelativeLayout) rootView, additionalFalse,
          additionalIndicator, additionalMemoIndicator, additionalMemoLayout, additionalMemoText,
          additionalRg, additionalTrue, agreementUrlsContent, agreementUrlsIndicator,
          agreementUrlsUpload, backLl, backRl, bankAccount, bankAccountIndicator, bankAccountName,
          bankAccountNameIndicator, bottomContainer, bottonView, buttonContainer, idNumberCardb,
          idNumberCardbCenter, idNumberCardbTop, idNumberCardbf, idNumberCardf, idNumberCardfCenter,
          idNumberCardfTop, idNumberCardff, idNumberIndicator, idNumberLayout, identicalFalse,
          identicalIndicator, identicalRg, identicalTrue, identicalUserFalse,
          identicalUserIndicator, identicalUserRg, identicalUserTrue, landidentityIndicator,
          landlordBacklayout, landlordCardb, landlordCardbCenter, landlordCardbTop, landlordCardbf,
          landlordCardf, landlordCardfCenter, landlordCardfTop, landlordCardff, landlordIndicator,
          landlordName, landlordPhone, landlordcardIndicator, landlordexclusiveFalse,
          landlordexclusiveIndicator, landlordexclusiveRg, landlordexclusiveTrue,
          landlordidentityText, landlordidentityf, landlordphoneIndicator, landlordrentDivided,
          landlordtypeIndicator, landlordtypeText, landlordtypef, leaseContractContent,
          leaseContractIndicator, leaseContractUpload, legalpersonIndicator, legalpersonName,
          legalpersonnameLayout, legalpersonphone, legalpersonphoneIndicator,
          legalpersonphoneLayout, licenseUrlCenter, licenseUrlFrame, licenseUrlIM,
          licenseUrlIndicator, licenseUrlTop, mainscrollview, memoIndicator, memoText,
          relationshipProofIndicator, relationshipProofLayout, relationshipProofText,
          relationshipProofUrlsContent, relationshipProofUrlsIndicator, relationshipProofUrlsLayout,
          relationshipProofUrlsUpload, relationshipProoff, rentDeadline, rentDeadlineIndicator,
          rentDeadlineText, rentDivided, rentDividedFalse, rentDividedRg, rentDividedTrue, rentEt,
          rentIndicator, rentLl, rentUNMoney, rentalContractContent, rentalContractIndicator,
          rentalContractUpload, rentpeopleIndicator, rentpeopleName, rentpeoplephone,
          rentpeoplephoneIndicator, storeHeadCenter, storeHeadFrame, storeHeadIM,
          storeHeadIndicator, storeHeadTop, tenantNumberCardb, tenantNumberCardbCenter,
          tenantNumberCardbTop, tenantNumberCardbf, tenantNumberCardf, tenantNumberCardfCenter,
          tenantNumberCardfTop, tenantNumberCardff, tenantNumberIndicator, titleCertificateContent,
          titleCertificateIndicator, titleCertificateUpload, titleTv, transferFeeEt,
          transferFeeIndicator, transferFeeUNMoney);
    }
    // id still holds the value assigned just before the failed lookup. getResourceName turns it
    // into the full package:type/entry form, for example "com.ixrazo.xlb:id/back_ll" when back_ll is
    // the one missing. If the id is not known to these resources, getResourceName itself throws
    // Resources.NotFoundException, and that exception replaces the intended message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix joined to the resource name from the line above.
    // NullPointerException is unchecked, so callers of bind and inflate are not forced to handle
    // it; views found before the failure were held only in locals of the labeled block and are
    // dropped.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
