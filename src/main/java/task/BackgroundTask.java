package task;

public abstract class BackgroundTask<Params, Result> extends tasks.BackgroundTask<Params, Result> {
}
