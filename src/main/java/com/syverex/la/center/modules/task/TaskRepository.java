/*
 * Wraps the growth-centre server calls used by the task screens. Each method names a remote
 * endpoint, the entity class that the reply is read into and, where needed, an argument map. It
 * runs the request through BaseTask.execute and returns the HttpResponse3 directly. The presenters
 * call these methods from their onBackground callbacks.
 */
package com.syverex.la.center.modules.task;

import com.syverex.la.center.modules.entity.AcceptPrizeEntity;
import com.syverex.la.center.modules.entity.BalanceEntity;
import com.syverex.la.center.modules.entity.EntranceStateEntity;
import com.syverex.la.center.modules.entity.GameCardEntity;
import com.syverex.la.center.modules.entity.TaskCenterEntity;
import com.syverex.la.framework.helper.UserSession;
import com.syverex.la.framework.base.BaseTask;
import com.syverex.la.framework.http.api.ApiRequest;
import com.syverex.la.kernal.http.HttpResponse3;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Singleton scope lets presenters share one instance; the class declares no fields of its own.
 */
@Singleton
public class TaskRepository extends BaseTask {

    @Inject
    public TaskRepository() {
    }

    public HttpResponse3<TaskCenterEntity> fetchTaskList() {
        return super.execute(ApiRequest.NG("growthcentre.MissionServiceFacade.listMemberMission", TaskCenterEntity.class));
    }

    public HttpResponse3<AcceptPrizeEntity> receivePrize(long missionMemberId) {
        Map<String, Object> args = new HashMap<>();
        // The id is sent under the missionMemberId key.
        args.put("missionMemberId", missionMemberId);
        return super.execute(ApiRequest.NG("growthcentre.MissionServiceFacade.receiveAward", AcceptPrizeEntity.class), args);
    }

    public HttpResponse3<BalanceEntity> fetchBalance() {
        // Calls the same listMemberMission endpoint as fetchTaskList, but reads the reply into
        // BalanceEntity.
        return super.execute(ApiRequest.NG("growthcentre.MissionServiceFacade.listMemberMission", BalanceEntity.class));
    }

    public HttpResponse3<GameCardEntity> fetchGameCard(boolean forAppUpdate) {
        Map<String, Object> args = new HashMap<>();
        args.put("cardSource", 1);
        // memberId comes from the current UserSession.
        args.put("memberId", UserSession.getInstance().getUserId());
        // forAppUpdate selects the app-update variant of the card endpoint; both variants get the
        // same arguments.
        String api = forAppUpdate ? "growthcentre.GameCardFacade.fetchGameCardForAppUpdate" : "growthcentre.GameCardFacade.fetchGameCard";
        return super.execute(ApiRequest.NG(api, GameCardEntity.class), args);
    }

    public HttpResponse3<EntranceStateEntity> updateEntranceState(int flowStep) {
        // flowStep is nested inside an entranceStateDTO map, not sent at the top level.
        Map<String, Object> stateDto = new HashMap<>();
        stateDto.put("flowStep", flowStep);
        Map<String, Object> args = new HashMap<>();
        args.put("entranceStateDTO", stateDto);
        return super.execute(ApiRequest.NG("growthcentre.MissionServiceFacade.updateEntranceState", EntranceStateEntity.class), args);
    }
}
