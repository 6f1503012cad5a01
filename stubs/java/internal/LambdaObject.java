// Stand-in: Kotlin's Lambda base class. The first commit's copy of library code uses it and no served package offers
// it under this name; only the members that code uses, enough to compile and run.
package internal;

public abstract class LambdaObject {
}
