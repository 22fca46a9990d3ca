#!/usr/bin/env bash
# Starts the stand-in server for the app's backend (stubs/server/src/.../StandInServer.java) on
# 127.0.0.1: the REST API and the Pusher WebSocket on one port (default 8080).
# Usage: bash stubs/server/run.sh [port]
set -euo pipefail
cd "$(dirname "$0")/../.."
mkdir -p target/stand-in-server
mvn -q -B dependency:build-classpath -Dmdep.includeScope=compile -Dmdep.outputFile=target/stand-in-server.cp
CP=$(cat target/stand-in-server.cp)
javac -nowarn -d target/stand-in-server -cp "$CP" $(find stubs/server/src -name '*.java')
exec java -cp "target/stand-in-server:$CP" com.zenviria.stubs.server.StandInServer "$@"
