package com.telrelor.promolib;

public final class R {
    public static final class anim {
        public static final int cycle_7 = 0x7f040000;
        public static final int disappear = 0x7f040001;
        public static final int grow_from_bottom = 0x7f040002;
        public static final int grow_from_bottomleft_to_topright = 0x7f040003;
        public static final int grow_from_bottomright_to_topleft = 0x7f040004;
        public static final int grow_from_top = 0x7f040005;
        public static final int grow_from_topleft_to_bottomright = 0x7f040006;
        public static final int grow_from_topright_to_bottomleft = 0x7f040007;
        public static final int intoleft = 0x7f040008;
        public static final int intoright = 0x7f040009;
        public static final int outtoleft = 0x7f04000b;
        public static final int outtoright = 0x7f04000c;
        public static final int pump_bottom = 0x7f04000d;
        public static final int pump_top = 0x7f04000e;
        public static final int shake = 0x7f04000f;
        public static final int shrink_from_bottom = 0x7f040010;
        public static final int shrink_from_bottomleft_to_topright = 0x7f040011;
        public static final int shrink_from_bottomright_to_topleft = 0x7f040012;
        public static final int shrink_from_top = 0x7f040013;
        public static final int shrink_from_topleft_to_bottomright = 0x7f040014;
        public static final int shrink_from_topright_to_bottomleft = 0x7f040015;
    }
    public static final class color {
        public static final int BackgroundColor = 0x7f060008;
        public static final int about_background = 0x7f060004;
        public static final int about_text = 0x7f060003;
        public static final int actions_background = 0x7f060002;
        public static final int number_text = 0x7f060007;
        public static final int ratings_background = 0x7f060005;
        public static final int ratings_text = 0x7f060006;
        public static final int textColorIconOverlay = 0x7f060000;
        public static final int textColorIconOverlayShadow = 0x7f060001;
    }
    public static final class drawable {
        public static final int abc_promo = 0x7f0200ba;
        public static final int abcgame_promo = 0x7f0200bb;
        public static final int animalsflashcards_promo = 0x7f0200be;
        public static final int animalsmemory_promo = 0x7f0200bf;
        public static final int animalsslidingpuzzle_promo = 0x7f0200c0;
        public static final int christmasgame_promo = 0x7f0200c9;
        public static final int coloringbook_promo = 0x7f0200ca;
        public static final int connectdots_promo = 0x7f0200cb;
        public static final int essentials_promo = 0x7f0200cc;
        public static final int ffk_logo = 0x7f0200ce;
        public static final int ffk_rate_bg = 0x7f0200cf;
        public static final int ffk_rate_maybe_later = 0x7f0200d0;
        public static final int ffk_rate_maybe_later_button = 0x7f0200d1;
        public static final int ffk_rate_maybe_later_pressed = 0x7f0200d2;
        public static final int ffk_rate_not_now = 0x7f0200d3;
        public static final int ffk_rate_not_now_button = 0x7f0200d4;
        public static final int ffk_rate_not_now_pressed = 0x7f0200d5;
        public static final int ffk_rate_now_button = 0x7f0200d6;
        public static final int ffk_rate_rate_now = 0x7f0200d7;
        public static final int ffk_rate_rate_now_pressed = 0x7f0200d8;
        public static final int get_full_version = 0x7f0200d9;
        public static final int get_full_version_button = 0x7f0200da;
        public static final int get_full_version_pressed = 0x7f0200db;
        public static final int halloweenmem_promo = 0x7f0200dc;
        public static final int halloweenpuzzle_promo = 0x7f0200dd;
        public static final int honeybee_animals_coloring_promo = 0x7f0200de;
        public static final int honeybee_animals_dots_promo = 0x7f0200df;
        public static final int honeybee_kids_coloring_promo = 0x7f0200e0;
        public static final int honeybee_kids_dots_promo = 0x7f0200e1;
        public static final int honeybee_kids_puzzle_game_promo = 0x7f0200e2;
        public static final int honeybee_kids_shape_puzzle_promo = 0x7f0200e3;
        public static final int honeybee_learning_letters_promo = 0x7f0200e4;
        public static final int honeybee_learning_math_promo = 0x7f0200e5;
        public static final int honeybee_learning_numbers_promo = 0x7f0200e6;
        public static final int honeybee_memory_game_promo = 0x7f0200e7;
        public static final int honeybee_painting_promo = 0x7f0200e8;
        public static final int ic_action_search = 0x7f0200e9;
        public static final int ic_launcher = 0x7f0200ea;
        public static final int kidsbasicscolors_promo = 0x7f0200f2;
        public static final int kidsbasicsopposite_promo = 0x7f0200f3;
        public static final int kidsbasicspatterns_promo = 0x7f0200f4;
        public static final int kidsbasicsshapes_promo = 0x7f0200f5;
        public static final int kidspuzzlegame_promo = 0x7f0200f6;
        public static final int learninnumbers_promo = 0x7f0200fa;
        public static final int math_promo = 0x7f02010a;
        public static final int menu_bg2 = 0x7f02010c;
        public static final int not_now = 0x7f02011a;
        public static final int not_now_button = 0x7f02011b;
        public static final int not_now_pressed = 0x7f02011c;
        public static final int numbersmem_promo = 0x7f02011d;
        public static final int our_other_apps = 0x7f02011e;
        public static final int our_other_apps_button = 0x7f02011f;
        public static final int our_other_apps_pressed = 0x7f020120;
        public static final int phonics_promo = 0x7f020155;
        public static final int plus_promo = 0x7f020158;
        public static final int preschoollearning_promo = 0x7f02015a;
        public static final int preschoolmemgame_promo = 0x7f02015b;
        public static final int preschoolpractice_promo = 0x7f02015c;
        public static final int preschoolquiz_promo = 0x7f02015d;
        public static final int promo_rate_button = 0x7f02015e;
        public static final int promo_rate_now_button = 0x7f02015f;
        public static final int promo_rate_now_button_pressed = 0x7f020160;
        public static final int puzzlegame_promo = 0x7f020161;
        public static final int slidingpuzzle_promo = 0x7f020182;
        public static final int star_five = 0x7f020184;
    }
    public static final class id {
        public static final int LinearLayout01 = 0x7f0b0000;
        public static final int buy_full_version_button = 0x7f0b0003;
        public static final int galleryPromo = 0x7f0b0002;
        public static final int not_now_button = 0x7f0b0006;
        public static final int our_other_apps_button = 0x7f0b0004;
        public static final int rate_button = 0x7f0b0005;
        public static final int rate_dont_show = 0x7f0b0018;
        public static final int rate_later = 0x7f0b0015;
        public static final int rate_maybe_later_button = 0x7f0b0016;
        public static final int rate_not_now_button = 0x7f0b0019;
        public static final int rate_not_now_layout = 0x7f0b0017;
        public static final int rate_now = 0x7f0b0013;
        public static final int rate_now_button = 0x7f0b0014;
        public static final int rate_text = 0x7f0b0012;
        public static final int txtPromo = 0x7f0b0001;
    }
    public static final class layout {
        public static final int activity_crosspromotion = 0x7f030000;
        public static final int activity_rate = 0x7f030003;
    }
    public static final class raw {
        public static final int correct = 0x7f050006;
    }
    public static final class string {
        public static final int abc_promo = 0x7f070008;
        public static final int abc_promo_link = 0x7f07002e;
        public static final int abcgame_promo = 0x7f07000e;
        public static final int abcgame_promo_link = 0x7f070033;
        public static final int animalsflashcards_promo = 0x7f070016;
        public static final int animalsflashcards_promo_link = 0x7f070046;
        public static final int animalsmemory_promo = 0x7f070015;
        public static final int animalsmemory_promo_link = 0x7f07003e;
        public static final int animalsslidingpuzzle_promo = 0x7f07001b;
        public static final int animalsslidingpuzzle_promo_link = 0x7f070043;
        public static final int app_name = 0x7f070000;
        public static final int appId = 0x7f070002;
        public static final int christmasgame_promo = 0x7f07001e;
        public static final int christmasgame_promo_link = 0x7f070045;
        public static final int coloringbook_promo = 0x7f070020;
        public static final int coloringbook_promo_link = 0x7f07003b;
        public static final int connectdots_promo = 0x7f070021;
        public static final int connectdots_promo_link = 0x7f07003d;
        public static final int essentials_promo = 0x7f070018;
        public static final int essentials_promo_link = 0x7f070034;
        public static final int halloweenmem_promo = 0x7f07001c;
        public static final int halloweenmem_promo_link = 0x7f070047;
        public static final int halloweenpuzzle_promo = 0x7f07001d;
        public static final int halloweenpuzzle_promo_link = 0x7f070048;
        public static final int honeybee_animals_coloring_promo = 0x7f07002d;
        public static final int honeybee_animals_coloring_promo_link = 0x7f070053;
        public static final int honeybee_animals_dots_promo = 0x7f070028;
        public static final int honeybee_animals_dots_promo_link = 0x7f07004e;
        public static final int honeybee_kids_coloring_promo = 0x7f070027;
        public static final int honeybee_kids_coloring_promo_link = 0x7f07004d;
        public static final int honeybee_kids_dots_promo = 0x7f07002a;
        public static final int honeybee_kids_dots_promo_link = 0x7f070050;
        public static final int honeybee_kids_puzzle_game_promo = 0x7f070029;
        public static final int honeybee_kids_puzzle_game_promo_link = 0x7f07004f;
        public static final int honeybee_kids_shape_puzzle_promo = 0x7f07002b;
        public static final int honeybee_kids_shape_puzzle_promo_link = 0x7f070051;
        public static final int honeybee_learning_letters_promo = 0x7f070025;
        public static final int honeybee_learning_letters_promo_link = 0x7f07004b;
        public static final int honeybee_learning_math_promo = 0x7f070024;
        public static final int honeybee_learning_math_promo_link = 0x7f07004a;
        public static final int honeybee_learning_numbers_promo = 0x7f070023;
        public static final int honeybee_learning_numbers_promo_link = 0x7f070049;
        public static final int honeybee_memory_game_promo = 0x7f07002c;
        public static final int honeybee_memory_game_promo_link = 0x7f070052;
        public static final int honeybee_painting_promo = 0x7f070026;
        public static final int honeybee_painting_promo_link = 0x7f07004c;
        public static final int kidsbasicscolors_promo = 0x7f07000f;
        public static final int kidsbasicscolors_promo_link = 0x7f070037;
        public static final int kidsbasicsopposite_promo = 0x7f070011;
        public static final int kidsbasicsopposite_promo_link = 0x7f070039;
        public static final int kidsbasicspatterns_promo = 0x7f070012;
        public static final int kidsbasicspatterns_promo_link = 0x7f07003a;
        public static final int kidsbasicsshapes_promo = 0x7f070010;
        public static final int kidsbasicsshapes_promo_link = 0x7f070038;
        public static final int kidspuzzlegame_promo = 0x7f070022;
        public static final int kidspuzzlegame_promo_link = 0x7f070044;
        public static final int learninnumbers_promo = 0x7f07001f;
        public static final int learninnumbers_promo_link = 0x7f070035;
        public static final int math_promo = 0x7f070009;
        public static final int math_promo_link = 0x7f070036;
        public static final int numbersmem_promo = 0x7f070019;
        public static final int numbersmem_promo_link = 0x7f070042;
        public static final int phonics_promo = 0x7f07000a;
        public static final int phonics_promo_link = 0x7f07002f;
        public static final int plus_promo = 0x7f070014;
        public static final int plus_promo_link = 0x7f07003c;
        public static final int preschoollearning_promo = 0x7f07000b;
        public static final int preschoollearning_promo_link = 0x7f070030;
        public static final int preschoolmemgame_promo = 0x7f070013;
        public static final int preschoolmemgame_promo_link = 0x7f070040;
        public static final int preschoolpractice_promo = 0x7f07000c;
        public static final int preschoolpractice_promo_link = 0x7f070031;
        public static final int preschoolquiz_promo = 0x7f07000d;
        public static final int preschoolquiz_promo_link = 0x7f070032;
        public static final int puzzlegame_promo = 0x7f070017;
        public static final int puzzlegame_promo_link = 0x7f070041;
        public static final int slidingpuzzle_promo = 0x7f07001a;
        public static final int slidingpuzzle_promo_link = 0x7f07003f;
        public static final int unavailable_in_lite = 0x7f070003;
        public static final int version_name = 0x7f070001;
        public static final int rate_text = 0x7f070004;
        public static final int rate_later = 0x7f070006;
        public static final int rate_now = 0x7f070005;
        public static final int rate_dont_show = 0x7f070007;
    }
    public static final class style {
        public static final int AboutHeader = 0x7f080001;
        public static final int Animations = 0x7f080003;
        public static final int Animations_PopDownMenu = 0x7f080004;
        public static final int Animations_PopDownMenu_Center = 0x7f080005;
        public static final int Animations_PopDownMenu_Left = 0x7f080006;
        public static final int Animations_PopDownMenu_Reflect = 0x7f080008;
        public static final int Animations_PopDownMenu_Right = 0x7f080007;
        public static final int Animations_PopUpMenu = 0x7f080009;
        public static final int Animations_PopUpMenu_Center = 0x7f08000a;
        public static final int Animations_PopUpMenu_Left = 0x7f08000b;
        public static final int Animations_PopUpMenu_Reflect = 0x7f08000d;
        public static final int Animations_PopUpMenu_Right = 0x7f08000c;
        public static final int AppTheme = 0x7f080015;
        public static final int ButtonCenter = 0x7f080012;
        public static final int ButtonLeft = 0x7f080011;
        public static final int ButtonRight = 0x7f080013;
        public static final int ButtonStyle = 0x7f080010;
        public static final int DefaultButton = 0x7f080000;
        public static final int DefaultDialogLayout = 0x7f080002;
        public static final int ParentFill = 0x7f08000e;
        public static final int Transparent = 0x7f080014;
        public static final int WrapContent = 0x7f08000f;
    }
    public static final class styleable {
        /** Attributes that can be used with a PromoGallery.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #PromoGallery_android_galleryItemBackground com.telrelor.promolib:android_galleryItemBackground}</code></td><td></td></tr>
           </table>
           @see #PromoGallery_android_galleryItemBackground
         */
        public static final int[] PromoGallery = {
            0x0101004c
        };
        /**
          <p>This symbol is the offset where the <code>{@link android.R.attr#galleryItemBackground}</code>
          attribute's value can be found in the {@link #PromoGallery} array.


          <p>Relevant Javadoc Links:
          {@link android.R.attr#galleryItemBackground android:galleryItemBackground}
          </p>
          @attr name android:galleryItemBackground
        */
        public static final int PromoGallery_android_galleryItemBackground = 0;
    }
}
