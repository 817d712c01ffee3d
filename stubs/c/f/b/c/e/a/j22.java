// Stand-in for a minified class of Google Play services' internal ads package. The code uses it
// only as a parameter type.
package c.f.b.c.e.a;

public class j22 {
}
