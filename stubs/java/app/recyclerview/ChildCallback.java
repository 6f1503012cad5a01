// Stand-in: RecyclerView's child helper callback. The first commit's copy of library code uses it and no served package offers
// it under this name; only the members that code uses, enough to compile and run.
package app.recyclerview;

public class ChildCallback {
}
