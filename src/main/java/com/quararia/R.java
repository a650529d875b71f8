package com.quararia;

public final class R {
    private R() {
    }

    public static final class array {
        public static int com_google_android_gms_fonts_certs = 2130903041;
        public static int com_google_android_gms_fonts_certs_dev = 2130903042;
        public static int com_google_android_gms_fonts_certs_prod = 2130903043;
        public static int photo_editor_emoji = 2130903047;

        private array() {
        }
    }

    public static final class color {
        public static int background = 2131099678;
        public static int black = 2131099683;
        public static int blue_color_picker = 2131099685;
        public static int brown_color_picker = 2131099692;
        public static int colorAccent = 2131099704;
        public static int colorPrimary = 2131099707;
        public static int colorPrimaryDark = 2131099708;
        public static int green_color_picker = 2131099846;
        public static int orange_color_picker = 2131100518;
        public static int pri = 2131100523;
        public static int red_color_picker = 2131100537;
        public static int red_orange_color_picker = 2131100538;
        public static int semi_black_transparent = 2131100549;
        public static int sky_blue_color_picker = 2131100551;
        public static int tool_bg = 2131100559;
        public static int violet_color_picker = 2131100589;
        public static int white = 2131100590;
        public static int yellow_color_picker = 2131100591;
        public static int yellow_green_color_picker = 2131100592;

        private color() {
        }
    }

    public static final class dimen {
        public static int editor_size = 2131165340;
        public static int fab_margin = 2131165376;
        public static int large_margin = 2131165401;
        public static int normal_margin = 2131166029;
        public static int top_tool_icon_width = 2131166076;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int blank_image = 2131231044;
        public static int button_shape = 2131231088;
        public static int color_picker_border = 2131231103;
        public static int drag_hint_bubble_bg = 2131231173;
        public static int ic_back = 2131231296;
        public static int ic_brush = 2131231297;
        public static int ic_close = 2131231307;
        public static int ic_close_hint = 2131231308;
        public static int ic_colorfilter = 2131231309;
        public static int ic_delete = 2131231310;
        public static int ic_download = 2131231311;
        public static int ic_eraser = 2131231312;
        public static int ic_line = 2131231316;
        public static int ic_oval = 2131231325;
        public static int ic_rectangle = 2131231326;
        public static int ic_redo = 2131231327;
        public static int ic_rotate = 2131231330;
        public static int ic_smallcaps = 2131231332;
        public static int ic_sticker = 2131231333;
        public static int ic_undo = 2131231334;
        public static int rounded_border_text_view = 2131231818;
        public static int selector_image_item = 2131231824;

        private drawable() {
        }
    }

    public static final class id {
        public static int add_text_color_picker_relative_layout = 2131361914;
        public static int add_text_done_tv = 2131361915;
        public static int add_text_edit_text = 2131361916;
        public static int brushRadioButton = 2131362102;
        public static int btnCloseDragHint = 2131362103;
        public static int btnSave = 2131362104;
        public static int cardView = 2131362188;
        public static int color_item_container = 2131362274;
        public static int color_picker_view = 2131362275;
        public static int dragHintBubble = 2131362383;
        public static int imgBack = 2131362675;
        public static int imgDelete = 2131362676;
        public static int imgDownload = 2131362677;
        public static int imgFilterView = 2131362678;
        public static int imgSticker = 2131362681;
        public static int imgToolIcon = 2131362682;
        public static int ivRetry = 2131362709;
        public static int ivThumbnail = 2131362710;
        public static int lineRadioButton = 2131362823;
        public static int lineView = 2131362824;
        public static int mainImageErrorContainer = 2131362908;
        public static int mainImageLoadingContainer = 2131362909;
        public static int mainImageProgressBar = 2131362910;
        public static int navBar = 2131363008;
        public static int navBarContent = 2131363009;
        public static int ovalRadioButton = 2131363084;
        public static int photoEditorView = 2131363121;
        public static int progressBar = 2131363166;
        public static int rectRadioButton = 2131363192;
        public static int rootView = 2131363294;
        public static int rvColorPicker = 2131363303;
        public static int rvColors = 2131363304;
        public static int rvConstraintTools = 2131363305;
        public static int rvImageSelector = 2131363306;
        public static int rvSticker = 2131363307;
        public static int sbOpacity = 2131363326;
        public static int sbRotate = 2131363327;
        public static int sbSize = 2131363328;
        public static int shapeColors = 2131363371;
        public static int shapeOpacity = 2131363372;
        public static int shapeRadioGroup = 2131363373;
        public static int shapeSize = 2131363374;
        public static int shapeType = 2131363375;
        public static int toolbarContainer = 2131363653;
        public static int tvTitle = 2131363695;
        public static int txtBrushSize = 2131363821;
        public static int txtClose = 2131363822;
        public static int txtDone = 2131363823;
        public static int txtFilterName = 2131363824;
        public static int txtOpacity = 2131363825;
        public static int txtRotation = 2131363826;
        public static int txtShapeSize = 2131363827;
        public static int txtTool = 2131363828;
        public static int vBorder = 2131363855;
        public static int vErrorMask = 2131363856;

        private id() {
        }
    }

    public static final class layout {
        public static int add_text_dialog = 2131558466;
        public static int color_picker_item_list = 2131558478;
        public static int fragment_bottom_custom_effect_dialog = 2131558550;
        public static int fragment_bottom_properties_dialog = 2131558551;
        public static int fragment_bottom_shapes_dialog = 2131558552;
        public static int fragment_bottom_sticker_dialog = 2131558553;
        public static int item_image_selector = 2131558604;
        public static int photo_editor_view = 2131558768;
        public static int row_editing_tools = 2131558791;
        public static int row_filter_view = 2131558792;
        public static int row_sticker = 2131558793;

        private layout() {
        }
    }

    public static final class string {
        public static int app_intent_name = 2131951677;
        public static int app_name = 2131951678;
        public static int back = 2131951681;
        public static int delete = 2131951755;
        public static int done = 2131951756;
        public static int download = 2131951757;
        public static int label_adjust = 2131951858;
        public static int label_brush = 2131951859;
        public static int label_emoji = 2131951860;
        public static int label_eraser = 2131951861;
        public static int label_eraser_mode = 2131951862;
        public static int label_filter = 2131951863;
        public static int label_line = 2131951864;
        public static int label_oval = 2131951865;
        public static int label_rectangle = 2131951866;
        public static int label_shape = 2131951867;
        public static int label_sticker = 2131951868;
        public static int label_text = 2131951869;
        public static int msg_save_image = 2131951931;
        public static int msg_save_image_to_share = 2131951932;
        public static int msg_share_image = 2131951933;
        public static int save_error = 2131952013;

        private string() {
        }
    }

    public static final class style {
        public static int AppTheme = 2132017166;
        public static int AppTheme_AppBarOverlay = 2132017167;
        public static int AppTheme_NoActionBar = 2132017168;
        public static int AppTheme_PopupOverlay = 2132017169;
        public static int EditText = 2132017461;

        private style() {
        }
    }
}
