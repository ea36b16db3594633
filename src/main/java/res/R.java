package res;

public final class R {
  private R() {}

  public static final class attr {
    public static final int attr1 = 0x7f04002f;
    public static final int attr2 = 0x7f04020d;
    public static final int attr3 = 0x7f04020f;
    public static final int attr4 = 0x7f040210;
    public static final int attr5 = 0x7f040211;
    public static final int attr6 = 0x7f040212;
    public static final int attr7 = 0x7f040213;
    public static final int attr8 = 0x7f040214;
    public static final int attr9 = 0x7f040216;
    public static final int attr10 = 0x7f040217;
    public static final int attr11 = 0x7f040218;
    public static final int attr12 = 0x7f0404fa;

    private attr() {}
  }

  public static final class color {
    public static final int color1 = 0x7f06033a;
    public static final int color2 = 0x7f06033b;
    public static final int color3 = 0x7f060357;
    public static final int color4 = 0x7f060359;

    private color() {}
  }

  public static final class dimen {
    public static final int dimen1 = 0x7f07005d;
    public static final int dimen2 = 0x7f07005e;
    public static final int dimen3 = 0x7f07005f;
    public static final int dimen4 = 0x7f070060;
    public static final int dimen5 = 0x7f070061;
    public static final int dimen6 = 0x7f070062;
    public static final int dimen7 = 0x7f070063;
    public static final int dimen8 = 0x7f070345;
    public static final int dimen9 = 0x7f070346;
    public static final int dimen10 = 0x7f070347;
    public static final int dimen11 = 0x7f070348;
    public static final int dimen12 = 0x7f070349;
    public static final int dimen13 = 0x7f07034a;
    public static final int dimen14 = 0x7f07034b;
    public static final int dimen15 = 0x7f07034c;
    public static final int dimen16 = 0x7f07034d;
    public static final int dimen17 = 0x7f07034e;
    public static final int dimen18 = 0x7f07034f;
    public static final int dimen19 = 0x7f070350;
    public static final int dimen20 = 0x7f070351;
    public static final int dimen21 = 0x7f070352;
    public static final int dimen22 = 0x7f070353;

    private dimen() {}
  }

  public static final class drawable {
    public static final int drawable1 = 0x7f080175;
    public static final int drawable2 = 0x7f080176;
    public static final int drawable3 = 0x7f080177;
    public static final int drawable4 = 0x7f080178;
    public static final int drawable5 = 0x7f080179;
    public static final int drawable6 = 0x7f08017a;
    public static final int drawable7 = 0x7f08017b;
    public static final int drawable8 = 0x7f08017c;
    public static final int drawable9 = 0x7f08017e;
    public static final int drawable10 = 0x7f08017f;
    public static final int drawable11 = 0x7f080180;
    public static final int drawable12 = 0x7f080181;

    private drawable() {}
  }

  public static final class id {
    public static final int id27 = 0x7f090421;
    public static final int id28 = 0x7f090425;
    public static final int id1 = 0x7f090045;
    public static final int id2 = 0x7f090047;
    public static final int id3 = 0x7f090048;
    public static final int id4 = 0x7f09004e;
    public static final int id5 = 0x7f09004f;
    public static final int id6 = 0x7f090075;
    public static final int id7 = 0x7f090093;
    public static final int id8 = 0x7f0900d6;
    public static final int id9 = 0x7f0901b5;
    public static final int id10 = 0x7f0901f0;
    public static final int id11 = 0x7f0901f9;
    public static final int id12 = 0x7f09020d;
    public static final int id13 = 0x7f09021e;
    public static final int id14 = 0x7f090240;
    public static final int id15 = 0x7f090241;
    public static final int id16 = 0x7f0902e2;
    public static final int id17 = 0x7f0902e6;
    public static final int id18 = 0x7f0902e7;
    public static final int id19 = 0x7f0902e8;
    public static final int id20 = 0x7f09036e;
    public static final int id21 = 0x7f09036f;
    public static final int id22 = 0x7f090408;
    public static final int id23 = 0x7f090409;
    public static final int id24 = 0x7f09040a;
    public static final int id25 = 0x7f09040d;
    public static final int id26 = 0x7f09040e;

    private id() {}
  }

  public static final class integer {
    public static final int integer1 = 0x7f0a0044;

    private integer() {}
  }

  public static final class layout {
    public static final int layout1 = 0x7f0c0157;
    public static final int layout2 = 0x7f0c0158;
    public static final int layout3 = 0x7f0c015f;
    public static final int layout4 = 0x7f0c0160;
    public static final int layout5 = 0x7f0c0164;
    public static final int layout6 = 0x7f0c0165;

    private layout() {}
  }

  public static final class style {
    public static final int style1 = 0x7f12047c;

    private style() {}
  }

  public static final class string {
    public static final int string1 = 0x7f1301e3;
    public static final int string2 = 0x7f1301e4;
    public static final int string3 = 0x7f1301e6;
    public static final int string4 = 0x7f1301e9;
    public static final int string5 = 0x7f1301eb;
    public static final int string6 = 0x7f130354;
    public static final int string7 = 0x7f130355;

    private string() {}
  }

  public static final class styleable {
    public static final int attrGroup4_0 = 0;
    public static final int attrGroup4_1 = 1;
    public static final int attrGroup4_2 = 2;
    public static final int attrGroup4_3 = 3;
    public static final int attrGroup4_4 = 4;
    public static final int attrGroup4_5 = 5;
    public static final int attrGroup4_6 = 6;
    public static final int attrGroup4_7 = 7;
    public static final int attrGroup4_8 = 8;
    public static final int attrGroup4_9 = 9;
    public static final int attrGroup4_10 = 10;
    public static final int attrGroup4_11 = 11;
    public static final int attrGroup5_0 = 0;
    public static final int attrGroup5_1 = 1;

    public static final int attrGroup1_0 = 0;
    public static final int attrGroup1_1 = 1;
    public static final int attrGroup1_2 = 2;
    public static final int attrGroup1_3 = 3;
    public static final int attrGroup1_4 = 4;

    public static final int attrGroup2_0 = 0;
    public static final int attrGroup2_1 = 1;
    public static final int attrGroup2_2 = 2;
    public static final int attrGroup2_3 = 3;
    public static final int attrGroup2_4 = 4;
    public static final int attrGroup2_5 = 5;
    public static final int attrGroup2_6 = 6;
    public static final int attrGroup3_0 = 0;
    public static final int attrGroup3_1 = 1;
    public static final int attrGroup3_2 = 2;
    public static final int attrGroup3_3 = 3;
    public static final int attrGroup3_4 = 4;
    public static final int attrGroup3_5 = 5;
    public static final int attrGroup3_6 = 6;
    public static final int attrGroup3_7 = 7;
    public static final int attrGroup3_8 = 8;
    public static final int attrGroup3_9 = 9;

    public static final int[] attrGroup1 = new int[]{
      0x010101a5, 0x0101031f, 0x01010647, 0x7f04002f, 0x7f04027b
    };
    public static final int[] attrGroup2 = new int[]{
      0x7f04020f, 0x7f040210, 0x7f040211, 0x7f040212, 0x7f040213,
      0x7f040214, 0x7f040215
    };
    public static final int[] attrGroup3 = new int[]{
      0x01010532, 0x01010533, 0x0101053f, 0x0101056f, 0x01010570,
      0x7f04020d, 0x7f040216, 0x7f040217, 0x7f040218, 0x7f0404fa
    };
    public static final int[] attrGroup4Values = new int[]{
      0x0101019d, 0x0101019e, 0x010101a1, 0x010101a2, 0x010101a3,
      0x010101a4, 0x01010201, 0x0101020b, 0x01010510, 0x01010511,
      0x01010512, 0x01010513
    };
    public static final int[] attrGroup5Values = new int[]{
      0x010101a5, 0x01010514
    };

    private styleable() {}
  }
}
