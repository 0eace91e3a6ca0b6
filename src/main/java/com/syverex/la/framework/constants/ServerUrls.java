/*
 * Host descriptors that pair a base URL with a path. Six of the eight resolve their base URL
 * through EnvManager.getEnv() on each call, so they follow the active environment; rapServer and
 * mockServer use fixed internal addresses. authServer and rapServer return a null path.
 */
package com.syverex.la.framework.constants;

import com.syverex.la.framework.env.EnvManager;
import com.syverex.la.kernal.lf.request.Host;

/**
 * 所有host
 *
 */
public interface ServerUrls {

    Host requestServer = new Host() {

         @Override
         public  String getBaseUrl() {
              // Evaluated on each call, unlike the matching string in UrlConstants, which is fixed
              // when that interface is initialised.
              return EnvManager.getEnv().getRequestHost();
         }

         @Override
         public  String getPath() {
              return "/app/api/request.do";
         }
    };

    Host apiServer = new Host() {

        @Override
        public  String getBaseUrl() {
            return EnvManager.getEnv().getApiHost();
        }

        @Override
        public  String getPath() {
            return "/api.do";
        }
    };

    Host authServer = new Host() {

        @Override
        public  String getBaseUrl() {
            // UrlConstants builds its backend login and logout URLs by appending paths to this
            // same host.
            return EnvManager.getEnv().getAuthServerHost();
        }

        @Override
        public  String getPath() {
            return null;
        }
    };

    Host routeServer = new Host() {

        @Override
        public  String getBaseUrl() {
            return EnvManager.getEnv().getRouteHost();
        }

        @Override
        public  String getPath() {
            // Same path as routeUrl in UrlConstants, without its stream= query.
            return "/registry/home/route.do";
        }
    };


    Host rapServer = new Host() {

        @Override
        public  String getBaseUrl() {
            // Fixed address that does not change with the environment.
            return "http://rap.internal.example/";
        }

        @Override
        public  String getPath() {
            return null;
        }
    };


    Host uploadServer = new Host() {

        @Override
        public  String getBaseUrl() {
            return EnvManager.getEnv().getLogUploadHost();
        }

        @Override
        public  String getPath() {
            return "/app/uploadLogFile";
        }
    };

    Host confServer = new Host() {

        @Override
        public  String getBaseUrl() {
            return EnvManager.getEnv().getConfigHost();
        }

        @Override
        public  String getPath() {
            // Only the host varies by environment; this path stays the same in every environment.
            return "/conf/Android/com.valvotro.opencourse";
        }
    };

    Host mockServer = new Host() {

        @Override
        public  String getBaseUrl() {
            // Fixed development address, not switched by EnvManager.
            return "http://apimng-dev.internal.example";
        }

        @Override
        public  String getPath() {
            return "/mock/19/api.do";
        }
    };
}
