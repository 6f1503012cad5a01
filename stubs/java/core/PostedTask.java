// Stand-in: a task that core's activity recreation posts. The first commit's copy of library code uses it and no served package offers
// it under this name; only the members that code uses, enough to compile and run.
package core;

public class PostedTask implements Runnable {
    public PostedTask(Object first, Object second, int type) {
    }

    @Override
    public void run() {
    }
}
