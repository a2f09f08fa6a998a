#!/usr/bin/env bash
# Starts Redis and the Aliyun SMS stand-in (stubs/AliyunSmsStub.java), then the back end (./run.sh) or its tests (./run.sh test).
set -e
cd "$(dirname "$0")"
command -v redis-server >/dev/null || { apt-get update -qq && apt-get install -y -qq redis-server; }
mkdir -p data
redis-cli ping >/dev/null 2>&1 || redis-server --daemonize yes --dir data
store=data/sms-stub.p12 password=changeit port=18443
[ -f $store ] || keytool -genkeypair -alias sms-stub -keyalg RSA -dname CN=localhost -ext SAN=dns:localhost,ip:127.0.0.1 -validity 3650 -keystore $store -storepass $password
(echo > /dev/tcp/localhost/$port) 2>/dev/null || { java stubs/AliyunSmsStub.java $port $store $password >> data/sms-stub.log 2>&1 & }
trust="-Djavax.net.ssl.trustStore=$store -Djavax.net.ssl.trustStorePassword=$password"
[ "$1" = test ] && exec mvn -B test -DargLine="$trust"
exec mvn -B spring-boot:run -Dspring-boot.run.jvmArguments="$trust"
