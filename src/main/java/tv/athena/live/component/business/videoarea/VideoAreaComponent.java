/*
 * Connects the video area component to the component framework. The factory methods build its API,
 * manager and view model, and the view model is kept in innerComponent. When onCreate runs, it
 * passes the component to that view model again. The ready and destroy lifecycle events are
 * forwarded to the manager.
 */
package tv.athena.live.component.business.videoarea;

import lib.base.live.arch.component.ComponentContext;
import app.videoarea.VideoAreaApiImpl;
import lib.base.live.business.component.videoarea.VideoAreaManager;
import app.videoarea.VideoAreaViewModel;

import tv.athena.live.api.videoarea.VideoAreaComponentApi;

public class VideoAreaComponent extends ComponentContext<VideoAreaComponentApi, VideoAreaManager, VideoAreaViewModel> {

    /**
     * Set only by createViewModel. While it is still null, onCreate skips the onCreate2 hand-off.
     */
    public VideoAreaViewModel innerComponent = null;


    /**
     * all components init over
     */
    @Override
    public void onAllComponentsReady() {
        manager.onAllReady();
    }


    @Override
    public void onCreate() {
        super.onCreate();

        if (innerComponent != null) {
            // Runs after super.onCreate, so any setup the base class does comes before the view
            // model gets this component through onCreate2.
            innerComponent.onCreate2(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The manager is torn down after the base class has finished its own onDestroy.
        manager.destroy();
    }

    @Override
    public VideoAreaComponentApi createApi() {
        return new VideoAreaApiImpl(this);
    }

    @Override
    public VideoAreaManager createManager() {
        return new VideoAreaManager(context);
    }

    @Override
    public VideoAreaViewModel createViewModel() {
        innerComponent = new VideoAreaViewModel();
        // The component is attached to the view model before it is returned, so the view model has
        // it even before onCreate.
        innerComponent.setComponent2(this);

        return innerComponent;
    }
}
