// Stand-in: Kotlin's Function0. The first commit's copy of library code uses it and no served package offers
// it under this name; only the members that code uses, enough to compile and run.
package functions;

public interface Initializer {
    Object invoke();
}
