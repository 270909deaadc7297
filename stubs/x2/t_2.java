// Stand-in for the Android Image Cropper library's crop options (not served here).
package x2;

public final class t_2 {
}
