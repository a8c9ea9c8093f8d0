#!/bin/sh
# Start the app: the stand-in server on 127.0.0.1, then the launcher under Robolectric (AppRun).
# Usage: ./run.sh [steps-file]
set -e
cd "$(dirname "$0")"
[ -f target/test-classes/com/dralenor/hunrenyuan/AppRun.class ] || mvn -B -q test-compile
mvn -B -q dependency:build-classpath -Dmdep.outputFile=target/cp.txt -DincludeScope=test >/dev/null
port=$(python3 -c 'import socket; s=socket.socket(); s.bind(("127.0.0.1", 0)); print(s.getsockname()[1])')
log=target/stub-server.log
java -cp "target/classes:$(cat target/cp.txt)" stubserver.StubServer "$port" > "$log" 2>&1 &
server=$!
trap 'kill $server 2>/dev/null' EXIT INT TERM
while ! grep -q "stub server on" "$log" 2>/dev/null; do sleep 0.2; done
steps=""
[ -n "$1" ] && steps="-Dapp.steps=$(realpath "$1")"
java -Drobolectric.usePreinstrumentedJars=false -Dhry.baseUrl="http://127.0.0.1:$port/" -Dhry.smsLog="$log" $steps \
  -cp "target/test-classes:target/classes:$(cat target/cp.txt)" org.junit.runner.JUnitCore com.dralenor.hunrenyuan.AppRun
