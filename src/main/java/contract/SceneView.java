package contract;

import com.renrorex.ims.base.BaseView;

import java.util.List;

/**
 * What the scene presenter tells the project-scene screen: the scenes the account has, a deleted
 * custom scene, or a failed request.
 */
public interface SceneView extends BaseView {

    void onSceneListLoaded(List<String> sceneNames);

    void onSceneDeleted(String deletedScene);

    void onRequestError(int errorCode);
}
