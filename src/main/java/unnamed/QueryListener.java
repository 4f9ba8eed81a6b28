package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Forwards sync-tree listen and unlisten calls to the repo's connection. That connection must be a
 * ServerConnectionImpl, or the casts throw.
 */
public class QueryListener implements SyncTree.ListenProvider {

    public final DatabaseRepo repo;

    public QueryListener(DatabaseRepo repo) {
        this.repo = repo;
    }

    @Override
    public void unlisten(QuerySpec querySpec, Tag tag) {
        ServerConnection connection = this.repo.connection;
        List<String> path = querySpec.path.asList();
        Map<String, Object> queryParams = querySpec.params.toWireParams();
        ServerConnectionImpl core = (ServerConnectionImpl) connection;

        ServerConnectionImpl.ListenQuery querySpec1 = new ServerConnectionImpl.ListenQuery(path, queryParams);

        if (core.logger.logsDebug()) {
            core.logger.debug("unlistening on " + querySpec1, null);
        }
        // The listen is removed locally first. An "n" message goes out only when a listen was
        // found and the connection is up.
        ServerConnectionImpl.OutstandingListen watcher = core.removeListen(querySpec1);

        if (watcher != null && core.connected()) {
            HashMap<String, Object> request = new HashMap<>();
            request.put("p", DbUtils.pathToString(watcher.query.path));

            Long tag1 = watcher.tag;
            // Query parameters are only sent for a tagged listen.
            if (tag1 != null) {
                request.put("q", watcher.query.params);
                request.put("t", tag1);
            }
            core.sendAction("n", false, request, null);
        }

        // Runs on every unlisten, whether or not a message was sent.
        core.doIdleCheck();
    }

    @Override
    public void listen(QuerySpec query, Tag tag, ListenHashProvider hash, SyncTree.CompletionListener callback) {
        ServerConnection connection = this.repo.connection;
        List<String> path = query.path.asList();
        Map<String, Object> queryNode = query.params.toWireParams();

        // Untagged queries are recorded with a null tag.
        Long tagId = tag != null ? Long.valueOf(tag.number) : null;

        RequestResultCallback eventRegistration = new RequestResultCallback() {
            @Override
            public void onRequestResult(String errorCode, String errorMessage) {
                QueryError error = DatabaseRepo.errorFromCode(errorCode, errorMessage);
                // The callback must be a SyncTree.ListenContainer. The events it returns are
                // posted through the repo.
                List events = ((SyncTree.ListenContainer) callback).onListenComplete(error);
                repo.postEvents(events);
            }
        };

        ServerConnectionImpl core = (ServerConnectionImpl) connection;

        ServerConnectionImpl.ListenQuery queryspec1 = new ServerConnectionImpl.ListenQuery(path, queryNode);
        if (core.logger.logsDebug()) { core.logger.debug("Listening on " + queryspec1, null); }
        // A second listen for the same path and params is treated as a programming error, not as a
        // refresh.
        DbUtils.hardAssert(!core.listens.containsKey(queryspec1), "listen() called twice for same QuerySpec.");
        if (core.logger.logsDebug()) { core.logger.debug("Adding listen query: " + queryspec1, null); }

        ServerConnectionImpl.OutstandingListen queryWatcher = new ServerConnectionImpl.OutstandingListen(eventRegistration, queryspec1, tagId, hash, null);

        // Recorded in listens before any send, so a listen made while offline is still kept there.
        core.listens.put(queryspec1, queryWatcher);

        if (core.connected()) core.sendListen(queryWatcher);

        core.doIdleCheck();
    }
}
